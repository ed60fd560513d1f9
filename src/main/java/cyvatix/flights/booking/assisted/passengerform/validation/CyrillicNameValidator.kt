/*
 * Stateless character check for names under CYRILLIC_NAME rules, reporting failures tagged with
 * that type.
 */
package cyvatix.flights.booking.assisted.passengerform.validation

import cyvatix.flights.booking.assisted.passengerform.validation.NameError.NameInvalidCharacterError
import cyvatix.flights.booking.assisted.passengerform.validation.NameValidatorType.CYRILLIC_NAME
import cyvatix.flights.booking.assisted.util.ValidationResult
import cyvatix.flights.booking.assisted.util.ValidationResult.Invalid
import cyvatix.flights.booking.assisted.util.ValidationResult.Valid
import cyvatix.flights.booking.assisted.util.Validator

object CyrillicNameValidator : Validator<String, NameError> {

    /**
     * The * lets an empty string pass; Ё and ё are listed apart because they lie outside the А–я
     * range.
     */
    override fun validate(value: String): ValidationResult<NameError> =
        if (Regex("^[-A-Za-zА-Яа-яЁё ]*$").matches(value)) Valid
        else Invalid(NameInvalidCharacterError(CYRILLIC_NAME))
}
