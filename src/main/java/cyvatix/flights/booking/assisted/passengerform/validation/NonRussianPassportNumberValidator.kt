/*
 * Checks a non-Russian passport number in two steps, length first and then characters, and returns
 * Valid or an Invalid error tagged with NON_RUSSIAN_PASSPORT.
 */
package cyvatix.flights.booking.assisted.passengerform.validation

import cyvatix.flights.booking.assisted.passengerform.model.PassengerFormModel.DocumentType.NON_RUSSIAN_PASSPORT
import cyvatix.flights.booking.assisted.passengerform.validation.DocumentNumberError.DocumentNumberInvalidError.DocumentNumberInvalidCharacterError
import cyvatix.flights.booking.assisted.passengerform.validation.DocumentNumberError.DocumentNumberInvalidError.DocumentNumberInvalidLengthError
import cyvatix.flights.booking.assisted.util.ValidationResult
import cyvatix.flights.booking.assisted.util.Validator

object NonRussianPassportNumberValidator : Validator<String, DocumentNumberError> {

    private const val MIN_LENGTH = 3
    private const val MAX_LENGTH = 20

    override fun validate(value: String): ValidationResult<DocumentNumberError> {
        return when {
            // Length is tested first, so "AB" gets the length error even though its characters
            // would pass, and a 25-character string never reaches the pattern.
            value.length !in MIN_LENGTH..MAX_LENGTH -> {
                ValidationResult.Invalid(DocumentNumberInvalidLengthError(NON_RUSSIAN_PASSPORT))
            }
            // Only Latin letters, digits and hyphens are allowed, so "AB-123" passes and "AB 123"
            // fails on the space.
            !value.matches(Regex("^[-A-Za-z\\d]{$MIN_LENGTH,$MAX_LENGTH}$")) -> {
                ValidationResult.Invalid(DocumentNumberInvalidCharacterError(NON_RUSSIAN_PASSPORT))
            }
            else -> {
                ValidationResult.Valid
            }
        }
    }
}
