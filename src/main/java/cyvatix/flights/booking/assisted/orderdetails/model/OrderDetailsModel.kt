package cyvatix.flights.booking.assisted.orderdetails.model

import cyvatix.flights.booking.assisted.passenger.model.PassengerModel
import cyvatix.flights.booking.assisted.prices.model.PricesDataModel

/**
 * The sections of the order details screen: itinerary, contacts, passengers and prices.
 */
data class OrderDetailsModel(
        val itinerary: ItineraryModel,
        val contacts: ContactsModel,
        val passengers: List<PassengerModel>,
        val prices: PricesDataModel
)
