/*
 * Carries one flag per contact field, telling the form whether to show an error.
 */
package cyvatix.flights.booking.assisted.booking.item

data class ContactsFormErrors(
    val emailError: Boolean,
    val phoneNumberError: Boolean
)
