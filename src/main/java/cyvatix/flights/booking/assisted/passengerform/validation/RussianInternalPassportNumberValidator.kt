/*
 * Accepts a Russian internal passport number only when it is exactly ten digits, and reports
 * length and character problems as separate errors tagged RUSSIAN_INTERNAL_PASSPORT.
 */
package cyvatix.flights.booking.assisted.passengerform.validation

import cyvatix.flights.booking.assisted.passengerform.model.PassengerFormModel.DocumentType.RUSSIAN_INTERNAL_PASSPORT
import cyvatix.flights.booking.assisted.passengerform.validation.DocumentNumberError.DocumentNumberInvalidError.DocumentNumberInvalidCharacterError
import cyvatix.flights.booking.assisted.passengerform.validation.DocumentNumberError.DocumentNumberInvalidError.DocumentNumberInvalidLengthError
import cyvatix.flights.booking.assisted.util.ValidationResult
import cyvatix.flights.booking.assisted.util.Validator

object RussianInternalPassportNumberValidator : Validator<String, DocumentNumberError> {

    override fun validate(value: String): ValidationResult<DocumentNumberError> {
        return when {
            // Length is checked first, so "123" gets the length error, while the ten-character
            // "12345678AB" reaches the pattern and gets the character error.
            value.length != 10 -> {
                ValidationResult.Invalid(DocumentNumberInvalidLengthError(RUSSIAN_INTERNAL_PASSPORT))
            }
            !value.matches(Regex("^\\d{10}$")) -> {
                ValidationResult.Invalid(DocumentNumberInvalidCharacterError(RUSSIAN_INTERNAL_PASSPORT))
            }
            else -> {
                ValidationResult.Valid
            }
        }
    }
}
