/*
 * Keeps a language-specific places database installed and current, passing AssetsDatabaseHelper an
 * asset path built from the language. installDBFromAssertsIfExpiredOrNotInstalled compares the
 * version, language and invalid flag kept in AppPreferences with this build's values and checks
 * that the file opens read-only. On any mismatch it deletes the database and reopens it. Then it
 * records the new version and language and clears the invalid flag. onCreate and onUpgrade build
 * the DatabasePlaceData table through ORMLite.
 */
package cyvatix.common.places.service.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import cyvatix.common.database.helper.AssetsDatabaseHelper
import cyvatix.common.locale.LocaleUtil
import cyvatix.common.preferences.AppPreferences
import com.j256.ormlite.support.ConnectionSource
import com.j256.ormlite.table.TableUtils
import java.sql.SQLException
import timber.log.Timber

/**
 * The asset path depends on the language, e.g. "en" gives databases/cyvatix_en.places.
 */
class PlacesDBHelper(
    private val context: Context,
    private val prefs: AppPreferences,
    private val dbLanguage: String = LocaleUtil.getDatabaseLanguage()
) :
    AssetsDatabaseHelper(context, context, DB_NAME, ASSET_NAME.replace("<L>", dbLanguage), 1) {

    /**
     * Returns false when the file is missing or SQLite cannot open it read-only; the handle is
     * closed at once, so this only tests readability.
     */
    private fun checkDBExistsAndReadable(): Boolean {
        val dbFile = context.getDatabasePath(DB_NAME)
        if (!dbFile.exists()) return false
        return try {
            val sqlDB = SQLiteDatabase.openDatabase(dbFile.toString(), null, SQLiteDatabase.OPEN_READONLY)
            sqlDB.close()
            true
        } catch (e: SQLiteException) {
            // database can't be opened for reading
            false
        }
    }

    /**
     * Deletes the file directly and also through Context.deleteDatabase, which removes SQLite's
     * companion files such as the journal.
     */
    private fun dropDatabase() {
        val dbFile = context.getDatabasePath(DB_NAME)
        dbFile.delete()
        context.deleteDatabase(DB_NAME)
    }

    private fun updateDbVersionInPrefs() {
        prefs.placesDBVersion.set(DATABASE_VERSION)
        prefs.placesDBLanguage.set(dbLanguage)
    }

    fun installDBFromAssertsIfExpiredOrNotInstalled() {
        val dbVersionInPrefs = prefs.placesDBVersion.get()
        val dbLanguageInPrefs = prefs.placesDBLanguage.get()
        val dbIsInvalid = prefs.placesDBInvalid.get()
        // Example: a stored version of 20200101 with "en", against 20210222 and "en", counts as
        // expired; a language change alone does too.
        val dbExpired = dbVersionInPrefs != DATABASE_VERSION || dbLanguage != dbLanguageInPrefs || dbIsInvalid
        val dbNotInstalled = !checkDBExistsAndReadable()
        if (dbExpired || dbNotInstalled) {
            dropDatabase()
            // This will call onCreate()
            writableDatabase
            // Preferences are written only after the reopen returns, so if it throws, the stored
            // values stay the same and the next check sees the same mismatch.
            updateDbVersionInPrefs()
            prefs.placesDBInvalid.set(false)
        }
    }

    override fun onCreate(db: SQLiteDatabase, source: ConnectionSource) {
        try {
            // Create the places table
            TableUtils.createTable(connectionSource, DatabasePlaceData::class.java)
        } catch (e: SQLException) {
            Timber.tag(TAG).d(e, " Can't create database")
            // Rethrown unchecked so the failure reaches whoever opened the database.
            throw RuntimeException(e)
        }
    }

    override fun onUpgrade(db: SQLiteDatabase, source: ConnectionSource, oldVer: Int, newVer: Int) {
        try {
            // The true flag makes the drop ignore errors; onCreate then builds an empty table, so
            // every stored row is lost on upgrade.
            TableUtils.dropTable<DatabasePlaceData, String>(source, DatabasePlaceData::class.java, true)
            onCreate(db, source)
        } catch (e: SQLException) {
            Timber.tag(TAG).d(e, "Can't drop databases")
            throw RuntimeException(e)
        }
    }

    companion object {
        const val DB_NAME = "cyvatix.places"
        private const val TAG = "PlacesDBHelper"
        private const val ASSET_NAME = "databases/cyvatix_<L>.places"
        /**
         * Saved to preferences after each install; changing it makes every existing install count
         * as expired at the next check.
         */
        private const val DATABASE_VERSION = 20210222
    }
}
