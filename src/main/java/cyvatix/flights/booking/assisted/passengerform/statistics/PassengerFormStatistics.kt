/*
 * Turns passenger-form document kinds and validation errors into the values the assisted booking
 * statistics use, and sends a saved-data event when the form is closed. Each mapping function is
 * an expression-bodied `when` with no else branch, so adding a case to any mapped type fails
 * compilation here until it is handled. Passenger data comes from the repository at
 * passengerIndex: the type once at construction, the document again on each close.
 */
package cyvatix.flights.booking.assisted.passengerform.statistics

import cyvatix.flights.booking.assisted.domain.model.BookParams
import cyvatix.flights.booking.assisted.passengerform.model.PassengerFormModel
import cyvatix.flights.booking.assisted.passengerform.validation.BirthDateError
import cyvatix.flights.booking.assisted.passengerform.validation.DocumentExpirationDateError
import cyvatix.flights.booking.assisted.passengerform.validation.DocumentNumberError
import cyvatix.flights.booking.assisted.passengerform.validation.NameError
import cyvatix.flights.booking.assisted.repository.BookingParamsRepository
import cyvatix.flights.booking.assisted.statistics.AssistedBookingStatistics
import cyvatix.flights.booking.assisted.statistics.event.PassengerDataSavedEvent
import cyvatix.flights.booking.assisted.statistics.param.PassengerDataSavedSource
import cyvatix.flights.booking.assisted.statistics.param.ValidationErrorType

internal class PassengerFormStatistics(
    val assistedBookingStatistics: AssistedBookingStatistics,
    val passengerIndex: Int,
    private val bookingParamsRepository: BookingParamsRepository,
) {
    /**
     * Read once when the object is built, so the repository must already hold a passenger at
     * passengerIndex; an index past the list's end throws here.
     */
    val passengerType = bookingParamsRepository.getBookingParams().passengers[passengerIndex].type

    /**
     * Maps each form document kind to the booking kind of the same name, one to one.
     */
    fun toBookParamsDocumentType(documentType: PassengerFormModel.DocumentType): BookParams.DocumentType = when (documentType) {
        PassengerFormModel.DocumentType.RUSSIAN_PASSPORT -> BookParams.DocumentType.RUSSIAN_PASSPORT
        PassengerFormModel.DocumentType.RUSSIAN_INTERNAL_PASSPORT -> BookParams.DocumentType.RUSSIAN_INTERNAL_PASSPORT
        PassengerFormModel.DocumentType.RUSSIAN_BIRTH_CERTIFICATE -> BookParams.DocumentType.RUSSIAN_BIRTH_CERTIFICATE
        PassengerFormModel.DocumentType.NON_RUSSIAN_PASSPORT -> BookParams.DocumentType.NON_RUSSIAN_PASSPORT
        PassengerFormModel.DocumentType.UNKNOWN_DOCUMENT -> BookParams.DocumentType.UNKNOWN_DOCUMENT
    }

    fun toStatisticsType(error: NameError): ValidationErrorType = when (error) {
        NameError.NameEmptyError -> ValidationErrorType.EMPTY
        is NameError.NameInvalidCharacterError -> ValidationErrorType.INVALID_CHARACTER
    }

    fun toStatisticsType(error: BirthDateError): ValidationErrorType = when (error) {
        BirthDateError.BirthDateEmptyError -> ValidationErrorType.EMPTY
        BirthDateError.BirthDateIncorrectError -> ValidationErrorType.INCORRECT_DATE
        BirthDateError.BirthDateInvalidLengthError -> ValidationErrorType.INVALID_LENGTH
        // Both age errors, from a birth certificate or from a mismatch with the passenger type,
        // are reported as the single INVALID_AGE type.
        BirthDateError.AgeNotAllowedForBirthCertificate, is BirthDateError.AgeNotMatchPassengerType -> ValidationErrorType.INVALID_AGE
    }

    fun toStatisticsType(error: DocumentNumberError): ValidationErrorType = when (error) {
        // Invalid numbers are told apart by subtype, so a bad character and a bad length give
        // different statistics types.
        DocumentNumberError.DocumentNumberEmptyError -> ValidationErrorType.EMPTY
        is DocumentNumberError.DocumentNumberInvalidError.DocumentNumberInvalidCharacterError -> ValidationErrorType.INVALID_CHARACTER
        is DocumentNumberError.DocumentNumberInvalidError.DocumentNumberInvalidLengthError -> ValidationErrorType.INVALID_LENGTH
    }

    fun toStatisticsType(error: DocumentExpirationDateError): ValidationErrorType = when (error) {
        DocumentExpirationDateError.DocumentExpirationDateEmptyError -> ValidationErrorType.EMPTY
        DocumentExpirationDateError.DocumentExpirationDateIncorrectError -> ValidationErrorType.INCORRECT_DATE
        DocumentExpirationDateError.DocumentExpirationDateInvalidLengthError -> ValidationErrorType.INVALID_LENGTH
        DocumentExpirationDateError.DocumentExpirationDateExpiredNowError -> ValidationErrorType.EXPIRED_NOW
        DocumentExpirationDateError.DocumentExpirationDateExpiredOnFlightError -> ValidationErrorType.EXPIRED_ON_FLIGHT
    }

    fun trackPassengerFormClosedEvent() {
        // Params are fetched again here, so the event carries the most recently saved document,
        // while passengerType keeps its value from construction.
        val bookPassenger = bookingParamsRepository.getBookingParams().passengers[passengerIndex]
        val passengerDocument = bookPassenger.document
        // With no document saved yet, nothing is tracked on close.
        if (passengerDocument != null) {
            assistedBookingStatistics.trackEvent(
                PassengerDataSavedEvent(
                    passengerIndex,
                    passengerType,
                    passengerDocument.type,
                    passengerDocument.nationality.countryCode,
                    PassengerDataSavedSource.CLOSE,
                ),
            )
        }
    }
}
