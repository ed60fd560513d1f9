/*
 * Holds the contact email and phone number, with a shared blank instance.
 */
package cyvatix.flights.booking.assisted.booking.model

data class ContactsModel(
    val email: String,
    val phoneNumber: String
) {

    companion object {

        @JvmField
        val EMPTY = ContactsModel(
            email = "",
            phoneNumber = ""
        )
    }
}
