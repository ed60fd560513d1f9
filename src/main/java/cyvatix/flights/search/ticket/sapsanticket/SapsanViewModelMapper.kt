package cyvatix.flights.search.ticket.sapsanticket

import cyvatix.flights.search.ticket.sapsanticket.model.SapsanItem
import cyvatix.flights.search.ticket.sapsanticket.model.SapsanItineraryItem
import cyvatix.flights.search.ticket.sapsanticket.model.SapsanVariantItem
import cyvatix.flights.search.ticket.sapsanticket.model.SapsanViewModel

import io.reactivex.functions.Function

import ru.cyvatix.core.search.`object`.Proposal

class SapsanViewModelMapper(
  private val interactor: SapsanTrainInteractor,
  private val ticketSign: String
) : Function<List<Proposal>, SapsanViewModel> {

  /**
   * Builds one itinerary row from the selected ticket's first flight, then one variant row per
   * proposal.
   */
  override fun apply(proposals: List<Proposal>): SapsanViewModel {
    val ticket = proposals.firstOrNull { it.sign == ticketSign }
    val itineraryItems: ArrayList<SapsanItem> = arrayListOf()

    if (ticket != null) {
      // first() throws NoSuchElementException if the ticket, or any proposal below, has no
      // flights.
      val firstFlight = ticket.allFlights.first()
      val carriers = interactor.ticketDataProvider.airlines()
      val airports = interactor.ticketDataProvider.airports()

      itineraryItems.apply {
        // A carrier not in the lookup gives an empty operator name; an unknown airport gives null
        // city and name.
        add(SapsanItineraryItem(
            number = firstFlight.number,
            duration = firstFlight.duration,
            operatorName = carriers[firstFlight.operatingCarrier]?.name ?: "",
            operatingCarrierIata = firstFlight.operatingCarrier,
            departureDepartureDate = firstFlight.departureDate,
            departureDepartureTime = firstFlight.departureTime,
            departureCityName = airports[firstFlight.departure]?.city,
            departureAirportName = airports[firstFlight.departure]?.name,
            departureAirportIata = firstFlight.departure,
            arrivalDepartureDate = firstFlight.arrivalDate,
            arrivalDepartureTime = firstFlight.arrivalTime,
            arrivalCityName = airports[firstFlight.arrival]?.city,
            arrivalAirportName = airports[firstFlight.arrival]?.name,
            arrivalAirportIata = firstFlight.arrival
        ))

        // Every proposal is listed, the selected one included, which is marked by isSelected.
        addAll(proposals.map { proposal ->
          val flight = proposal.allFlights.first()

          SapsanVariantItem(
              ticketSign = proposal.sign,
              departureTime = flight.departureTime,
              arrivalTime = flight.arrivalTime,
              duration = flight.duration,
              price = proposal.price,
              passengerCount = interactor.ticketDataProvider.searchParams().passengers.passengersCount,
              isSelected = proposal.sign == ticketSign
          )
        })
      }
    }

    // With no proposal matching ticketSign the items are empty and the price is 0, e.g. (empty
    // list, 0, passengersCount).
    return SapsanViewModel(
        itineraryItems,
        ticket?.price ?: 0,
        interactor.ticketDataProvider.searchParams().passengers.passengersCount
    )
  }
}
