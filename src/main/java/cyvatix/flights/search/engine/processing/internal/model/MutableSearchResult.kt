package cyvatix.flights.search.engine.processing.internal.model

import cyvatix.flights.search.engine.model.Carrier
import cyvatix.flights.search.engine.model.Flight
import cyvatix.flights.search.engine.model.Gate
import cyvatix.flights.search.engine.model.SearchSign
import cyvatix.flights.search.engine.model.Ticket
import cyvatix.flights.search.engine.model.result.SearchResult
import cyvatix.flights.search.engine.model.result.SearchResultId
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
 * Every property is a val, so changes need copy(). equals and hashCode compare every list and map,
 * which costs time on large results.
 */
internal data class MutableSearchResult(
    override val id: SearchResultId,
    override val searchSign: SearchSign,
    override val tickets: List<Ticket>,
    override val flights: List<Flight>,
    override val carriers: Map<CarrierIata, Carrier>,
    override val airports: Map<LocationIata, Airport>,
    override val cities: Map<LocationIata, City>,
    override val countries: Map<CountryCode, Country>,
    override val gates: Map<GateId, Gate>,
    override val currencyRates: Map<Currency, Double>,
    override val hiddenGatesTickets: List<Ticket>,
    override val tags: List<SearchTag>,
) : SearchResult
