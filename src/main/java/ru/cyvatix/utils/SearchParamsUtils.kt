/*
 * Rebuilds search parameters so that each segment's endpoints point to the city the places
 * repository finds for the given IATA code. The lookups are synchronous. Passengers, trip class
 * and source are copied unchanged, and the currency comes from the app preferences rather than the
 * incoming params. The two converters map between the integer segment types used by segments and
 * the place-type strings used by the repository: 1 for city and 2 for airport.
 */
package ru.cyvatix.utils

import ru.cyvatix.core.search.params.SearchParams
import ru.cyvatix.core.search.params.Segment
import ru.cyvatix.dependencies.CyvatixDependencies

object SearchParamsUtils {
    @JvmStatic
    fun generateSearchParamsWithMetropolyAreaIatas(params: SearchParams): SearchParams {
        val searchParamsBuilder = SearchParams.Builder()
        val segments = ArrayList<Segment>()
        val currentSearchParamsSegments = params.segments
        val dependencies = CyvatixDependencies.dependencies
        val blockingPlacesRepository = dependencies.blockingPlacesRepository()
        // Segments are rebuilt in their original order, and each gets a fresh Segment carrying
        // over only the date, endpoints and types.
        for (segment in currentSearchParamsSegments) {
            val departureCity = blockingPlacesRepository.getCityForIataInSearchableSync(segment.origin)
            val arrivalCity = blockingPlacesRepository.getCityForIataInSearchableSync(segment.destination)

            // An empty lookup result keeps the original code and type, so codes without a known
            // city pass through untouched.
            val originIata = if (!departureCity.isEmpty) departureCity.code else segment.origin
            val originIataType = if (!departureCity.isEmpty) {
                convertToSegmentType(departureCity.type)
            } else {
                segment.originType
            }
            val destinationIata = if (!arrivalCity.isEmpty) arrivalCity.code else segment.destination
            val destinationIataType = if (!arrivalCity.isEmpty) {
                convertToSegmentType(arrivalCity.type)
            } else {
                segment.destinationType
            }

            val newSegment = Segment()
            newSegment.date = segment.date
            newSegment.origin = originIata
            newSegment.destination = destinationIata
            newSegment.originType = originIataType
            newSegment.destinationType = destinationIataType
            segments.add(newSegment)
        }
        return searchParamsBuilder
            .passengers(params.passengers)
            .currency(CyvatixDependencies.dependencies.appPreferences().getCurrency().get())
            .segments(segments)
            .tripClass(params.tripClass)
            .source(params.source)
            .build()
    }

    // 1 is a city, 2 is an airport, anything else means both
    @JvmStatic
    fun convertToPlaceType(source: Int): Array<String> {
        when (source) {
            1 -> return arrayOf("city")
            2 -> return arrayOf("airport")
        }

        return arrayOf("airport", "city")
    }

    @JvmStatic
    fun convertToSegmentType(placeType: String): Int {
        // Any string other than city or airport maps to 0, which convertToPlaceType turns back
        // into both place types.
        val type: Int
        when (placeType) {
            "city" -> type = 1
            "airport" -> type = 2
            else -> type = 0
        }

        return type
    }
}
