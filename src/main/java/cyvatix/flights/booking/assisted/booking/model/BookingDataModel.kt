/*
 * Groups the ticket, user and contact data, passengers, selected fare and baggage state with the
 * click and order ids.
 */
package cyvatix.flights.booking.assisted.booking.model

import cyvatix.flights.booking.assisted.passenger.model.PassengerModel

internal data class BookingDataModel(
    val ticket: TicketModel,
    val userData: UserDataModel,
    val contacts: ContactsModel,
    val passengers: List<PassengerModel>,
    val selectedFare: SelectedFareModel,
    val isFareChangeAvailable: Boolean,
    val additionalBaggageAvailability: AdditionalBaggageAvailability,
    val gateLabel: String,
    val clickId: String,
    val orderId: String
)
