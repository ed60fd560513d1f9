/*
 * Pairs the login flag with resolved contacts; the mappers give logged-out users
 * ContactsModel.EMPTY.
 */
package cyvatix.flights.booking.assisted.booking.model

data class UserDataModel(
    val isLoggedIn: Boolean,
    val contacts: ContactsModel
)
