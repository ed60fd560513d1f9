/*
 * Holds one nullable error for each passenger form field, where null means that field passed.
 * PassengerFormValidator compares an instance with EMPTY by data-class equality to decide whether
 * the whole form is valid.
 */
package cyvatix.flights.booking.assisted.passengerform.validation

data class PassengerFormValidationErrors(
    val firstNameError: NameError?,
    val lastNameError: NameError?,
    val secondNameError: NameError?,
    val genderError: GenderError?,
    val birthDateError: BirthDateError?,
    val documentNumberError: DocumentNumberError?,
    val documentExpirationDateError: DocumentExpirationDateError?
) {
    companion object {
        /**
         * Every field is null here, so setting any one field makes an instance unequal to this
         * value.
         */
        val EMPTY = PassengerFormValidationErrors(
            firstNameError = null,
            lastNameError = null,
            secondNameError = null,
            genderError = null,
            birthDateError = null,
            documentNumberError = null,
            documentExpirationDateError = null
        )
    }
}
