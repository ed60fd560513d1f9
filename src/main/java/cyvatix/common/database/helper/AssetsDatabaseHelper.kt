package cyvatix.common.database.helper

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper
import timber.log.Timber
import java.io.IOException

/**
 * An ORMLite helper whose database starts as a copy of the prebuilt [assetName] from the assets
 * of [assetsContext]. The copy is made whenever the database file [databaseName] is missing; with
 * no such asset the database is created empty through onCreate.
 */
abstract class AssetsDatabaseHelper(
    private val context: Context,
    private val assetsContext: Context,
    private val databaseName: String,
    private val assetName: String,
    private val databaseVersion: Int
) : OrmLiteSqliteOpenHelper(context, databaseName, null, databaseVersion) {

    @Synchronized
    override fun getWritableDatabase(): SQLiteDatabase {
        copyFromAssetsIfMissing()
        return super.getWritableDatabase()
    }

    @Synchronized
    override fun getReadableDatabase(): SQLiteDatabase {
        copyFromAssetsIfMissing()
        return super.getReadableDatabase()
    }

    private fun copyFromAssetsIfMissing() {
        val dbFile = context.getDatabasePath(databaseName)
        if (dbFile.exists()) return
        try {
            dbFile.parentFile?.mkdirs()
            assetsContext.assets.open(assetName).use { input ->
                dbFile.outputStream().use { output -> input.copyTo(output) }
            }
            // The copy counts as created at this version, so onCreate does not run on it.
            SQLiteDatabase.openDatabase(dbFile.path, null, SQLiteDatabase.OPEN_READWRITE).use {
                it.version = databaseVersion
            }
        } catch (e: IOException) {
            Timber.w(e, "No prebuilt database %s, creating an empty one", assetName)
            dbFile.delete()
        }
    }
}
