/*
 * Bundles the per-collection diffs into one Diff. Tickets, flights and hidden-gate tickets use
 * typed diffs keyed by sign; carriers, airports, cities, countries and gates use plain collection
 * diffs. Without its own equals, two instances are equal only when identical.
 */
package cyvatix.flights.search.engine.model.result.diff

import cyvatix.search.shared.modelids.CarrierIata
import cyvatix.search.shared.modelids.FlightSign
import cyvatix.search.shared.modelids.GateId
import cyvatix.search.shared.modelids.TicketSign
import cyvatix.shared.places.CountryCode
import cyvatix.shared.places.LocationIata

class SearchResultDiff(
    val ticketsDiff: TypedCollectionDiff<TicketSign, TicketDiff>,
    val flightsDiff: TypedCollectionDiff<FlightSign, FlightDiff>,
    val carriersDiff: CollectionDiff<CarrierIata>,
    val airportsDiff: CollectionDiff<LocationIata>,
    val citiesDiff: CollectionDiff<LocationIata>,
    val countriesDiff: CollectionDiff<CountryCode>,
    val gatesDiff: CollectionDiff<GateId>,
    val hiddenGatesTicketsDiff: TypedCollectionDiff<TicketSign, TicketDiff>,
) : Diff
