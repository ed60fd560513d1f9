/*
 * Only holds a public airport mapper and declares no methods.
 */
package cyvatix.flights.search.ticket.adapter.v1.features.places

class AirportsExtractor(val airportMapper: AirportMapper)
