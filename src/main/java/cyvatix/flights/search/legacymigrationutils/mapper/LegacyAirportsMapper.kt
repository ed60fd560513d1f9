/*
 * Turns airports keyed by location IATA id into legacy AirportData keyed by the code string,
 * flattening city and country names and codes, time zone, coordinates and the name's case forms.
 */
package cyvatix.flights.search.legacymigrationutils.mapper

import cyvatix.shared.places.Airport
import cyvatix.shared.places.LocationIata
import ru.cyvatix.core.search.`object`.AirportData

class LegacyAirportsMapper(val airportMapper: LegacyAirportMapper) {
    /**
     * If two keys share the same code string, mapKeys keeps the value of the later entry.
     */
    operator fun invoke(entity: Map<LocationIata, Airport>): Map<String, AirportData> =
        entity.mapKeys { it.key.code }.mapValues { (_, airport) ->
            AirportData().apply {
                name = airport.name.default ?: ""
                city = airport.city.name.default ?: ""
                cityCode = airport.city.code.code
                country = airport.city.country.name.default ?: ""
                countryCode = airport.city.country.code.code
                timeZone = airport.city.timezone.toString()
                // Coordinates stay null when the airport has none, with no zero default.
                coordinates = airport.coordinates?.let { AirportData.Coordinates(it.latitude, it.longitude) }
                // Grammatical case forms of the airport name
                cases = listOfNotNull(
                    airport.name.from?.let { "ro" to it },
                    airport.name.lookAt?.let { "vi" to it },
                    airport.name.where?.let { "pr" to it },
                    airport.name.to?.let { "da" to it }
                ).toMap()
            }
        }
}
