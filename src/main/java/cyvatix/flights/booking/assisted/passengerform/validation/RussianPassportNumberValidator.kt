/*
 * Accepts a Russian passport number only when it is exactly nine digits, and tags errors with
 * RUSSIAN_PASSPORT.
 */
package cyvatix.flights.booking.assisted.passengerform.validation

import cyvatix.flights.booking.assisted.passengerform.model.PassengerFormModel.DocumentType.RUSSIAN_PASSPORT
import cyvatix.flights.booking.assisted.passengerform.validation.DocumentNumberError.DocumentNumberInvalidError.DocumentNumberInvalidCharacterError
import cyvatix.flights.booking.assisted.passengerform.validation.DocumentNumberError.DocumentNumberInvalidError.DocumentNumberInvalidLengthError
import cyvatix.flights.booking.assisted.util.ValidationResult
import cyvatix.flights.booking.assisted.util.Validator

object RussianPassportNumberValidator : Validator<String, DocumentNumberError> {

    override fun validate(value: String): ValidationResult<DocumentNumberError> {
        return when {
            // Any string that is not nine characters long fails here before the pattern runs, so a
            // separator as in "12 3456789" gives the length error, not the character error.
            value.length != 9 -> {
                ValidationResult.Invalid(DocumentNumberInvalidLengthError(RUSSIAN_PASSPORT))
            }
            // Nine characters that are not all digits, such as "1234567AB", fail here.
            !value.matches(Regex("^\\d{9}$")) -> {
                ValidationResult.Invalid(DocumentNumberInvalidCharacterError(RUSSIAN_PASSPORT))
            }
            else -> {
                ValidationResult.Valid
            }
        }
    }
}
