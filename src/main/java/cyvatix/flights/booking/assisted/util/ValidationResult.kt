/*
 * Result of a Validator: the Valid singleton, or Invalid carrying an error, which errorOrNull
 * unwraps, with null for Valid.
 */
package cyvatix.flights.booking.assisted.util

sealed class ValidationResult<out E> {
    object Valid : ValidationResult<Nothing>()
    data class Invalid<out E>(val error: E) : ValidationResult<E>()

    fun errorOrNull(): E? =
        when (this) {
            Valid -> null
            is Invalid -> error
        }
}
