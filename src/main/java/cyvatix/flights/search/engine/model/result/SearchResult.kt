package cyvatix.flights.search.engine.model.result

import cyvatix.flights.search.engine.model.Carrier
import cyvatix.flights.search.engine.model.Flight
import cyvatix.flights.search.engine.model.Gate
import cyvatix.flights.search.engine.model.SearchSign
import cyvatix.flights.search.engine.model.Ticket
import cyvatix.flights.search.engine.model.tags.SearchTag
import cyvatix.search.shared.modelids.CarrierIata
import cyvatix.search.shared.modelids.GateId
import cyvatix.shared.places.Airport
import cyvatix.shared.places.City
import cyvatix.shared.places.Country
import cyvatix.shared.places.CountryCode
import cyvatix.shared.places.LocationIata
import cyvatix.shared.price.Currency

/**
 * Everything a search has found so far: tickets with their flights, and the dictionaries
 * (carriers, places, gates, currency rates) the tickets refer to.
 */
interface SearchResult {
    val id: SearchResultId
    val searchSign: SearchSign
    val tickets: List<Ticket>
    val flights: List<Flight>
    val carriers: Map<CarrierIata, Carrier>
    val airports: Map<LocationIata, Airport>
    val cities: Map<LocationIata, City>
    val countries: Map<CountryCode, Country>
    val gates: Map<GateId, Gate>
    val currencyRates: Map<Currency, Double>
    /**
     * Tickets (or parts of tickets) sold only by gates that hide their proposals.
     */
    val hiddenGatesTickets: List<Ticket>
    val tags: List<SearchTag>

    /**
     * Nothing found yet: the result holds no tickets.
     */
    fun isEmpty(): Boolean = tickets.isEmpty()
}
