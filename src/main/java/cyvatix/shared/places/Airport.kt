/*
 * Groups an airport's name, IATA code, optional coordinates and owning city.
 */
package cyvatix.shared.places

import cyvatix.shared.contextstring.ContextString

data class Airport(
    val name: ContextString,
    val code: LocationIata,
    val coordinates: Coordinates?,
    val city: City
)
