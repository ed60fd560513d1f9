/*
 * Stateless character check accepting Latin and Cyrillic letters, spaces and hyphens, with
 * failures tagged LATIN_CYRILLIC_NAME.
 */
package cyvatix.flights.booking.assisted.passengerform.validation

import cyvatix.flights.booking.assisted.passengerform.validation.NameError.NameInvalidCharacterError
import cyvatix.flights.booking.assisted.passengerform.validation.NameValidatorType.LATIN_CYRILLIC_NAME
import cyvatix.flights.booking.assisted.util.ValidationResult
import cyvatix.flights.booking.assisted.util.ValidationResult.Invalid
import cyvatix.flights.booking.assisted.util.ValidationResult.Valid
import cyvatix.flights.booking.assisted.util.Validator

object LatinCyrillicNameValidator : Validator<String, NameError> {

    /**
     * Mixed input like "Иван Petrov" passes, as does an empty string; Ё and ё need their own
     * entries outside the А–я range.
     */
    override fun validate(value: String): ValidationResult<NameError> =
        if (Regex("^[-A-Za-zА-Яа-яЁё ]*$").matches(value)) Valid
        else Invalid(NameInvalidCharacterError(LATIN_CYRILLIC_NAME))
}
