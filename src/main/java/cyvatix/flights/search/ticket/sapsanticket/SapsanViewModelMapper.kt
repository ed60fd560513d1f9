/*
 * Maps Sapsan proposals into a SapsanViewModel: one itinerary header built from the selected
 * ticket's first flight, then one variant row per proposal, with the selected one marked. Airline
 * and airport names come from lookup maps in the ticket data provider. If no proposal carries the
 * given sign, the item list is empty and the price is 0.
 */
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

  override fun apply(proposals: List<Proposal>): SapsanViewModel {
    // If several proposals share the sign, the first one wins.
    val ticket = proposals.firstOrNull { it.sign == ticketSign }
    val itineraryItems: ArrayList<SapsanItem> = arrayListOf()

    if (ticket != null) {
      // first() throws NoSuchElementException when the ticket has no flights.
      val firstFlight = ticket.allFlights.first()
      val carriers = interactor.ticketDataProvider.airlines()
      val airports = interactor.ticketDataProvider.airports()

      itineraryItems.apply {
        // A missing carrier gives an empty title, while a missing airport leaves its city and name
        // null.
        add(SapsanItineraryItem(
            flightNumber = firstFlight.number,
            duration = firstFlight.duration,
            flightTitle = carriers[firstFlight.operatingCarrier]?.name ?: "",
            airlineCode = firstFlight.operatingCarrier,
            departureDate = firstFlight.departureDate,
            departureTime = firstFlight.departureTime,
            departureCity = airports[firstFlight.departure]?.city,
            departureAirport = airports[firstFlight.departure]?.name,
            departureIata = firstFlight.departure,
            arrivalDate = firstFlight.arrivalDate,
            arrivalTime = firstFlight.arrivalTime,
            arrivalCity = airports[firstFlight.arrival]?.city,
            arrivalAirport = airports[firstFlight.arrival]?.name,
            arrivalIata = firstFlight.arrival
        ))

        // Every proposal becomes a variant, including the selected one; for example, three
        // proposals give four items (the header plus three variants), with selected true only
        // where the sign equals ticketSign, and each proposal also needs at least one flight.
        addAll(proposals.map { proposal ->
          val flight = proposal.allFlights.first()

          SapsanVariantItem(
              ticketSign = proposal.sign,
              departureTime = flight.departureTime,
              arrivalTime = flight.arrivalTime,
              durationInMinutes = flight.duration,
              price = proposal.price,
              passengersCount = interactor.ticketDataProvider.searchParams().passengers.passengersCount,
              selected = proposal.sign == ticketSign
          )
        })
      }
    }

    // The price falls back to 0 when the ticket is not found, while the passenger count is still
    // read from the search params.
    return SapsanViewModel(
        itineraryItems,
        ticket?.price ?: 0,
        interactor.ticketDataProvider.searchParams().passengers.passengersCount
    )
  }
}
