package ru.cyvatix.core.http.exception

/**
 * The server answered with an HTTP error code.
 */
class ServerException(val code: Int, message: String?) : RuntimeException("HTTP $code: ${message.orEmpty()}")
