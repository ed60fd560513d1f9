/*
 * Validates every field of a passenger document form in one pass and collects the outcome for each
 * field into a PassengerFormValidationErrors value. Separate validators, chosen by document type,
 * check the names, birth date and document number, while gender and expiration date are checked
 * inline. The birth date and expiration checks both use the last flight date given at
 * construction. Each field is checked whatever the other fields' results are, so one call can
 * report several errors.
 */
package cyvatix.flights.booking.assisted.passengerform.validation

import cyvatix.flights.booking.assisted.passengerform.model.PassengerFormModel.DocumentFieldAvailability.REQUIRED
import cyvatix.flights.booking.assisted.passengerform.model.PassengerFormModel.DocumentFields
import cyvatix.flights.booking.assisted.passengerform.model.PassengerFormModel.DocumentType.NON_RUSSIAN_PASSPORT
import cyvatix.flights.booking.assisted.passengerform.model.PassengerFormModel.DocumentType.RUSSIAN_BIRTH_CERTIFICATE
import cyvatix.flights.booking.assisted.passengerform.model.PassengerFormModel.DocumentType.RUSSIAN_INTERNAL_PASSPORT
import cyvatix.flights.booking.assisted.passengerform.model.PassengerFormModel.DocumentType.RUSSIAN_PASSPORT
import cyvatix.flights.booking.assisted.passengerform.model.PassengerFormModel.DocumentType.UNKNOWN_DOCUMENT
import cyvatix.flights.booking.assisted.passengerform.model.PassengerFormModel.PassengerType
import cyvatix.flights.booking.assisted.passengerform.validation.GenderError.GenderEmptyError
import cyvatix.flights.booking.assisted.passengerform.validation.NameField.FIRST_NAME
import cyvatix.flights.booking.assisted.passengerform.validation.NameField.LAST_NAME
import cyvatix.flights.booking.assisted.passengerform.validation.NameField.SECOND_NAME
import cyvatix.flights.booking.assisted.util.ValidationResult
import cyvatix.flights.booking.assisted.util.ValidationResult.Invalid
import cyvatix.flights.booking.assisted.util.ValidationResult.Valid
import cyvatix.flights.booking.assisted.util.Validator
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException
import org.threeten.bp.format.ResolverStyle

internal class PassengerFormValidator(
    private val lastFlightDate: LocalDate,
    private val passengerType: PassengerType
) : Validator<DocumentFields, PassengerFormValidationErrors> {

    override fun validate(value: DocumentFields): ValidationResult<PassengerFormValidationErrors> {
        val documentType = value.documentType

        val firstNameError = NameValidatorFactory.create(documentType, FIRST_NAME)
            .validate(value.firstName)
            .errorOrNull()

        val lastNameError = NameValidatorFactory.create(documentType, LAST_NAME)
            .validate(value.lastName)
            .errorOrNull()

        val secondNameError = NameValidatorFactory.create(documentType, SECOND_NAME)
            .validate(value.secondName)
            .errorOrNull()

        // A missing gender is the only gender failure, and any selected value passes.
        val genderResult = when (value.gender) {
            null -> Invalid(GenderEmptyError)
            else -> Valid
        }
        val genderError = genderResult.errorOrNull()

        val birthDateError = BirthDateValidator(documentType, passengerType, lastFlightDate)
            .validate(value.birthDate)
            .errorOrNull()

        // The non-empty check runs first, and the type-specific validator runs only if it passed,
        // so an empty number reports just the empty error. The inner when has no else, so adding a
        // DocumentType value stops compilation until it gets a branch here.
        val documentNumberResult = sequenceOf(
            NonEmptyDocumentNumberValidator,
            when (documentType) {
                RUSSIAN_PASSPORT -> RussianPassportNumberValidator
                RUSSIAN_INTERNAL_PASSPORT -> RussianInternalPassportNumberValidator
                RUSSIAN_BIRTH_CERTIFICATE -> RussianBirthCertificateNumberValidator
                NON_RUSSIAN_PASSPORT -> NonRussianPassportNumberValidator
                UNKNOWN_DOCUMENT -> UnknownDocumentNumberValidator
            }
        )
            .fold(Valid as ValidationResult<DocumentNumberError>) { currentResult, validator ->
                if (currentResult is Valid) {
                    validator.validate(value.documentNumber)
                } else {
                    currentResult
                }
            }
        val documentNumberError = documentNumberResult.errorOrNull()

        val documentExpirationDateResult = when {
            // An empty field fails only when the document type requires an expiration date; any
            // other availability counts it as valid.
            value.documentExpirationDate.isEmpty() -> {
                when (documentType.expirationDateAvailability) {
                    REQUIRED -> Invalid(DocumentExpirationDateError.DocumentExpirationDateEmptyError)
                    else -> Valid
                }
            }
            // The "dd.MM.uuuu" pattern always gives ten characters, so any other length is
            // rejected before parsing.
            value.documentExpirationDate.length != 10 -> {
                Invalid(DocumentExpirationDateError.DocumentExpirationDateInvalidLengthError)
            }
            else -> {
                val expirationDate = try {
                    // STRICT resolution rejects dates that do not exist, such as day 31 in
                    // February, and any parse failure becomes null.
                    LocalDate.parse(
                        value.documentExpirationDate,
                        DateTimeFormatter.ofPattern("dd.MM.uuuu").withResolverStyle(ResolverStyle.STRICT)
                    )
                } catch (exception: DateTimeParseException) {
                    null
                }

                when {
                    expirationDate == null -> Invalid(DocumentExpirationDateError.DocumentExpirationDateIncorrectError)
                    // The order of these checks matters. A date on or before today gets the
                    // expired-now error even if it is also before the last flight, and a date
                    // equal to lastFlightDate passes. For example, with the flight five days
                    // ahead, an expiry in three days gets the on-flight error and an expiry in
                    // five days is valid.
                    expirationDate <= LocalDate.now() -> Invalid(DocumentExpirationDateError.DocumentExpirationDateExpiredNowError)
                    expirationDate < lastFlightDate -> Invalid(DocumentExpirationDateError.DocumentExpirationDateExpiredOnFlightError)
                    else -> Valid
                }
            }
        }
        val documentExpirationDateError = documentExpirationDateResult.errorOrNull()

        val errors = PassengerFormValidationErrors(
            firstNameError = firstNameError,
            lastNameError = lastNameError,
            secondNameError = secondNameError,
            genderError = genderError,
            birthDateError = birthDateError,
            documentNumberError = documentNumberError,
            documentExpirationDateError = documentExpirationDateError
        )

        // If all seven errors are null the result is Valid; if any one is set, the whole object is
        // wrapped in Invalid.
        return if (errors == PassengerFormValidationErrors.EMPTY) {
            Valid
        } else {
            Invalid(errors)
        }
    }
}
