/*
 * Returns the first Invalid result of the validators, taken in order; the lazy sequence does not
 * call the validators after it, and an empty or fully passing list gives Valid.
 */
package cyvatix.flights.booking.assisted.util

internal class CompositeValidator<V, E>(vararg val validators: Validator<V, E>) : Validator<V, E> {
    override fun validate(value: V): ValidationResult<E> =
        validators.asSequence()
            .map { validator -> validator.validate(value) }
            .find { result ->
                when (result) {
                    ValidationResult.Valid -> false
                    is ValidationResult.Invalid -> true
                }
            } ?: ValidationResult.Valid
}
