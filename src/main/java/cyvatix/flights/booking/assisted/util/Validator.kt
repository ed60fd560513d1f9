package cyvatix.flights.booking.assisted.util

/**
 * Checks one value and tells whether it is valid or which error it has.
 */
interface Validator<V, out E> {
    fun validate(value: V): ValidationResult<E>
}
