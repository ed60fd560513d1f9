package ru.cyvatix.core.http.exception

/**
 * The server's answer could not be read.
 */
class ParseException(cause: Throwable?) : RuntimeException(cause?.message, cause)
