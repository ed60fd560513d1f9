package com.calbelor.core.db

import androidx.room.DatabaseConfiguration
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * The open helper of a database written out as Room would generate it (CalbelorDatabase_Impl,
 * Database_Impl): it creates [tables] with [createStatements], drops them, and finds the schema
 * valid when every table exists. [onOpen] lets the database take the opened connection.
 */
internal fun tablesOpenHelper(
    config: DatabaseConfiguration,
    version: Int,
    identityHash: String,
    tables: List<String>,
    createStatements: List<String>,
    onOpen: (SupportSQLiteDatabase) -> Unit
): SupportSQLiteOpenHelper {
    val openHelperCallback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(version) {
        override fun createAllTables(db: SupportSQLiteDatabase) {
            createStatements.forEach(db::execSQL)
        }

        override fun dropAllTables(db: SupportSQLiteDatabase) {
            tables.forEach { db.execSQL("DROP TABLE IF EXISTS `$it`") }
        }

        override fun onCreate(db: SupportSQLiteDatabase) = Unit

        override fun onOpen(db: SupportSQLiteDatabase) = onOpen.invoke(db)

        override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
            val missing = tables.filterNot { table ->
                db.query("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?", arrayOf(table))
                    .use { it.moveToFirst() }
            }
            return RoomOpenHelper.ValidationResult(missing.isEmpty(), missing.takeIf { it.isNotEmpty() }?.let { "Missing tables: $it" })
        }
    }, identityHash, identityHash)
    val configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(openHelperCallback)
        .build()
    return config.sqliteOpenHelperFactory.create(configuration)
}

/**
 * Empties [tables] in one transaction, then checkpoints and compacts the file, as Room's
 * clearAllTables does.
 */
internal fun RoomDatabase.clearTables(tables: List<String>) {
    assertNotMainThread()
    val db = openHelper.writableDatabase
    try {
        beginTransaction()
        tables.forEach { db.execSQL("DELETE FROM `$it`") }
        setTransactionSuccessful()
    } finally {
        endTransaction()
        db.query("PRAGMA wal_checkpoint(FULL)").close()
        if (!db.inTransaction()) {
            db.execSQL("VACUUM")
        }
    }
}

/**
 * Writes in a transaction of the database, so its observers hear of the change.
 */
internal fun RoomDatabase.write(block: SupportSQLiteDatabase.() -> Unit) {
    runInTransaction(Runnable { openHelper.writableDatabase.block() })
}
