/*
 * Checks a Russian birth certificate number, testing length first and then the pattern, and tags
 * any error with RUSSIAN_BIRTH_CERTIFICATE.
 */
package cyvatix.flights.booking.assisted.passengerform.validation

import cyvatix.flights.booking.assisted.passengerform.model.PassengerFormModel.DocumentType.RUSSIAN_BIRTH_CERTIFICATE
import cyvatix.flights.booking.assisted.passengerform.validation.DocumentNumberError.DocumentNumberInvalidError.DocumentNumberInvalidCharacterError
import cyvatix.flights.booking.assisted.passengerform.validation.DocumentNumberError.DocumentNumberInvalidError.DocumentNumberInvalidLengthError
import cyvatix.flights.booking.assisted.util.ValidationResult
import cyvatix.flights.booking.assisted.util.Validator

object RussianBirthCertificateNumberValidator : Validator<String, DocumentNumberError> {

    /**
     * Nine is the shortest match for the pattern: one numeral, two letters and six digits.
     * Fourteen allows up to six numeral characters, or five with the hyphen.
     */
    private const val MIN_LENGTH = 9
    private const val MAX_LENGTH = 14

    override fun validate(value: String): ValidationResult<DocumentNumberError> {
        return when {
            value.length !in MIN_LENGTH..MAX_LENGTH -> {
                ValidationResult.Invalid(DocumentNumberInvalidLengthError(RUSSIAN_BIRTH_CERTIFICATE))
            }
            // Expects I, V or X repeated, an optional hyphen, two Latin or Cyrillic letters and
            // six digits, for example "XII-AB123456". Ё and ё are listed separately because they
            // fall outside the А-я range.
            !value.matches(Regex("^[IVX]+-?[A-Za-zА-Яа-яЁё]{2}\\d{6}$")) -> {
                ValidationResult.Invalid(DocumentNumberInvalidCharacterError(RUSSIAN_BIRTH_CERTIFICATE))
            }
            else -> {
                ValidationResult.Valid
            }
        }
    }
}
