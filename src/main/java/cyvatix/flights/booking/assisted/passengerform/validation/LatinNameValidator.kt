/*
 * Stateless character check allowing only ASCII letters, spaces and hyphens, with failures tagged
 * LATIN_NAME.
 */
package cyvatix.flights.booking.assisted.passengerform.validation

import cyvatix.flights.booking.assisted.passengerform.validation.NameError.NameInvalidCharacterError
import cyvatix.flights.booking.assisted.passengerform.validation.NameValidatorType.LATIN_NAME
import cyvatix.flights.booking.assisted.util.ValidationResult
import cyvatix.flights.booking.assisted.util.ValidationResult.Invalid
import cyvatix.flights.booking.assisted.util.ValidationResult.Valid
import cyvatix.flights.booking.assisted.util.Validator

object LatinNameValidator : Validator<String, NameError> {

    /**
     * "Anna-Maria" passes and an empty string passes through the *, but "O'Neil" and "José" fail
     * on the apostrophe and accented letter.
     */
    override fun validate(value: String): ValidationResult<NameError> =
        if (Regex("^[-A-Za-z ]*$").matches(value)) Valid
        else Invalid(NameInvalidCharacterError(LATIN_NAME))
}
