/*
 * Maps a transfer step to its arrival city name passed through whereOrDefault; it is private to
 * this file.
 */
package cyvatix.flights.search.ticket.presentation.adapter.adapteritem.provider

import cyvatix.flights.search.ticket.domain.model.ItinerarySegment

private val TransferArrivalCityFunction: (ItinerarySegment.SegmentStep.Transfer) -> String? =
    { it.arrival.city.name.whereOrDefault() }
