/*
 * Document number errors: a data-free empty case and two invalid cases carrying the checked
 * DocumentType.
 */
package cyvatix.flights.booking.assisted.passengerform.validation

import cyvatix.flights.booking.assisted.passengerform.model.PassengerFormModel.DocumentType

sealed class DocumentNumberError {

    object DocumentNumberEmptyError : DocumentNumberError()

    /**
     * Matching this parent covers both length and character failures and still gives access to
     * documentType.
     */
    sealed class DocumentNumberInvalidError : DocumentNumberError() {

        abstract val documentType: DocumentType

        data class DocumentNumberInvalidLengthError(override val documentType: DocumentType) : DocumentNumberInvalidError()

        data class DocumentNumberInvalidCharacterError(override val documentType: DocumentType) : DocumentNumberInvalidError()
    }
}
