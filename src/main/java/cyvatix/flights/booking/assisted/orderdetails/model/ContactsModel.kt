/*
 * Carries an order's contact email and phone number as plain strings.
 */
package cyvatix.flights.booking.assisted.orderdetails.model

data class ContactsModel(val email: String, val phoneNumber: String)
