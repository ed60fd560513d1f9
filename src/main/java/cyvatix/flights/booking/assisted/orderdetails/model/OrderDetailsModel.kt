package cyvatix.flights.booking.assisted.orderdetails.model

import cyvatix.flights.booking.assisted.passenger.model.PassengerModel
import cyvatix.flights.booking.assisted.prices.model.PricesDataModel

/**
 * Every section is nullable, so consumers must handle any of them being absent.
 */
internal data class OrderDetailsModel(
        val itinerary: ItineraryModel?,
        val contacts: ContactsModel?,
        val passengers: List<PassengerModel>?,
        val prices: PricesDataModel?
)
