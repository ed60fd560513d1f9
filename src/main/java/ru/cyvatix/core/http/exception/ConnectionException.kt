package ru.cyvatix.core.http.exception

import java.io.IOException

/**
 * The server could not be reached (no network, DNS or socket failure).
 */
class ConnectionException(cause: Throwable?) : IOException(cause?.message, cause)
