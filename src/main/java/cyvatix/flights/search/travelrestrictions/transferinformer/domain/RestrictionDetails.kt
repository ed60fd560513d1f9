/*
 * Pairs transit information with a city name; either field may be null.
 */
package cyvatix.flights.search.travelrestrictions.transferinformer.domain

internal data class RestrictionDetails(val transitInfo: String?, val cityName: String?)
