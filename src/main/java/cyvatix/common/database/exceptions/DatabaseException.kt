package cyvatix.common.database.exceptions

/**
 * A failed read or write of the app's database, wrapping what went wrong in [cause].
 */
class DatabaseException(cause: Throwable) : RuntimeException(cause)
