/*
 * Checks the number of a document of unknown type, with the same 3 to 20 length bounds as the
 * non-Russian passport but also allowing Cyrillic letters; errors carry UNKNOWN_DOCUMENT.
 */
package cyvatix.flights.booking.assisted.passengerform.validation

import cyvatix.flights.booking.assisted.passengerform.model.PassengerFormModel.DocumentType.UNKNOWN_DOCUMENT
import cyvatix.flights.booking.assisted.passengerform.validation.DocumentNumberError.DocumentNumberInvalidError.DocumentNumberInvalidCharacterError
import cyvatix.flights.booking.assisted.passengerform.validation.DocumentNumberError.DocumentNumberInvalidError.DocumentNumberInvalidLengthError
import cyvatix.flights.booking.assisted.util.ValidationResult
import cyvatix.flights.booking.assisted.util.Validator

object UnknownDocumentNumberValidator : Validator<String, DocumentNumberError> {

    private const val MIN_LENGTH = 3
    private const val MAX_LENGTH = 20

    override fun validate(value: String): ValidationResult<DocumentNumberError> {
        return when {
            // Length comes first, so a string that is too long gets the length error whatever its
            // characters are.
            value.length !in MIN_LENGTH..MAX_LENGTH -> {
                ValidationResult.Invalid(DocumentNumberInvalidLengthError(UNKNOWN_DOCUMENT))
            }
            // Latin and Cyrillic letters, digits and hyphens pass, so "АБ-123" is valid here
            // although the non-Russian passport pattern rejects it.
            !value.matches(Regex("^[-A-Za-zА-Яа-яЁё\\d]{$MIN_LENGTH,$MAX_LENGTH}$")) -> {
                ValidationResult.Invalid(DocumentNumberInvalidCharacterError(UNKNOWN_DOCUMENT))
            }
            else -> {
                ValidationResult.Valid
            }
        }
    }
}
