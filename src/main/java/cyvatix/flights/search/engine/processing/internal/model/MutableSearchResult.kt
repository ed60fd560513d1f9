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
 * Every property is a val holding a mutable collection, changed in place while processing. equals and hashCode compare every list and map,
 * which costs time on large results.
 */
internal data class MutableSearchResult(
    override val id: SearchResultId,
    override val searchSign: SearchSign,
    override val tickets: MutableList<Ticket>,
    override val flights: MutableList<Flight>,
    override val carriers: MutableMap<CarrierIata, Carrier>,
    override val airports: MutableMap<LocationIata, Airport>,
    override val cities: MutableMap<LocationIata, City>,
    override val countries: MutableMap<CountryCode, Country>,
    override val gates: MutableMap<GateId, Gate>,
    override val currencyRates: MutableMap<Currency, Double>,
    override val hiddenGatesTickets: MutableList<Ticket>,
    override val tags: MutableList<SearchTag>,
) : SearchResult
