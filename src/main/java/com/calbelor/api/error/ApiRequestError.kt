package com.calbelor.api.error

import retrofit2.HttpException
import java.io.IOException

/**
 * A failed call to the hotels server: what kind of failure it was and the exception behind it.
 */
class ApiRequestError(
    val kind: Kind,
    val exception: Throwable,
) : RuntimeException(exception.message, exception) {

    enum class Kind {
        /** No connection, or the connection broke. */
        NETWORK,

        /** The server answered 451: the content is not available in the user's country. */
        HTTP_UNAVAILABLE_FOR_LEGAL_REASONS,

        /** The server answered with any other error status. */
        HTTP,

        /** Anything else, such as an answer that could not be read. */
        UNEXPECTED,
    }

    companion object {
        private const val HTTP_UNAVAILABLE_FOR_LEGAL_REASONS = 451

        fun from(throwable: Throwable): ApiRequestError = when (throwable) {
            is ApiRequestError -> throwable
            is HttpException -> ApiRequestError(
                if (throwable.code() == HTTP_UNAVAILABLE_FOR_LEGAL_REASONS) Kind.HTTP_UNAVAILABLE_FOR_LEGAL_REASONS else Kind.HTTP,
                throwable
            )
            is IOException -> ApiRequestError(Kind.NETWORK, throwable)
            else -> ApiRequestError(Kind.UNEXPECTED, throwable)
        }
    }
}
