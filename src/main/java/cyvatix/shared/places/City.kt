/*
 * Holds a city's country and time zone; its airports are kept only as IATA codes.
 */
package cyvatix.shared.places

import cyvatix.shared.contextstring.ContextString
import java.util.TimeZone

data class City(
    val code: LocationIata,
    val name: ContextString,
    val country: Country,
    val timezone: TimeZone,
    val airports: List<LocationIata>
)
