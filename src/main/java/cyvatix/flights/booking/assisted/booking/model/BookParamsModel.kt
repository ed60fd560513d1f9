/*
 * Holds the contacts, each passenger's type and document, and the chosen fare id.
 */
package cyvatix.flights.booking.assisted.booking.model

import cyvatix.flights.booking.assisted.domain.model.BookParams

data class BookParamsModel(
    val contacts: ContactsModel,
    val passengers: List<PassengerModel>,
    val fareId: String
) {

    data class PassengerModel(
        val type: BookParams.PassengerType,
        val document: cyvatix.flights.booking.assisted.passenger.model.PassengerModel.Document,
    )
}
