/*
 * Validation errors for booking parameters: one passenger's data invalid at an index, or a phone
 * or email contact error.
 */
package cyvatix.flights.booking.assisted.booking.validation

sealed class BookingParamsValidationError {

    data class PassengersDataInvalid(val passengerIndex: Int) : BookingParamsValidationError()

    sealed class ContactsError : BookingParamsValidationError() {
        object PhoneNumberError : ContactsError()
        object EmailError : ContactsError()
    }
}
