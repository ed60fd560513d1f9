package com.calbelor.core.db.di

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.calbelor.core.db.entity.EntityColumns

/**
 * Builds the hotels database. Every step up to version 9 sets the tables to the current schema;
 * rows kept by earlier versions are not carried over.
 */
class CoreDatabaseModule {

    companion object {
        @JvmField val MIGRATION_1_2: Migration = RecreateTablesMigration(1, 2)
        @JvmField val MIGRATION_2_3: Migration = RecreateTablesMigration(2, 3)
        @JvmField val MIGRATION_3_4: Migration = RecreateTablesMigration(3, 4)
        @JvmField val MIGRATION_4_5: Migration = RecreateTablesMigration(4, 5)
        @JvmField val MIGRATION_5_6: Migration = RecreateTablesMigration(5, 6)
        @JvmField val MIGRATION_6_7: Migration = RecreateTablesMigration(6, 7)
        @JvmField val MIGRATION_7_8: Migration = RecreateTablesMigration(7, 8)
        @JvmField val MIGRATION_8_9: Migration = RecreateTablesMigration(8, 9)
    }

    private class RecreateTablesMigration(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
        override fun migrate(database: SupportSQLiteDatabase) {
            EntityColumns.TABLES.forEach { database.execSQL("DROP TABLE IF EXISTS `$it`") }
            EntityColumns.CREATE_TABLES.forEach(database::execSQL)
        }
    }
}
