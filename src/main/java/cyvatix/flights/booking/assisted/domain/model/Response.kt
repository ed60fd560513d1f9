/*
 * Models a call outcome as a Success holding its value or a Failure holding an optional Throwable.
 * Failures split into HTTP status errors, network errors, and unexpected serialization or internal
 * errors, and the sealed classes let a when over them be exhaustive.
 */
package cyvatix.flights.booking.assisted.domain.model

sealed class Response<out T> {
    data class Success<T>(val result: T) : Response<T>()

    /**
     * Typed as Response<Nothing>, so with the out variance one failure value fits a Response of
     * any T.
     */
    sealed class Failure : Response<Nothing>() {
        abstract val exception: Throwable?

        data class HttpError(
            val code: Int,
            val message: String?,
            val headers: String?,
            override val exception: Throwable?,
        ) : Failure() {
            // The status code is printed in its HttpStatusCode form.
            override fun toString(): String =
                "HttpError(code=HttpStatusCode(value=$code), message=$message, headers=$headers, exception=$exception)"
        }

        data class NetworkError(
            override val exception: Throwable?,
        ) : Failure()

        sealed class UnexpectedError : Failure() {
            data class SerializationError(
                override val exception: Throwable?,
            ) : UnexpectedError()

            data class InternalError(
                override val exception: Throwable?,
            ) : UnexpectedError()
        }
    }
}
