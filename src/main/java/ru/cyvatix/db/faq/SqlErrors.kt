package ru.cyvatix.db.faq

import cyvatix.common.database.exceptions.DatabaseException
import timber.log.Timber
import java.sql.SQLException

/**
 * Turns SQL failures of the app's database models into the database exception of the app, logged
 * under the part of the database that failed.
 */
object SqlErrors {

    /**
     * Logs [error] under [tag] and returns the exception to throw, caused by [cause].
     */
    @JvmStatic
    fun databaseError(error: SQLException, tag: String, cause: Throwable): DatabaseException {
        Timber.tag(tag).e(error)
        return DatabaseException(cause)
    }
}
