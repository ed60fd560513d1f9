package ru.cyvatix.repositories.autocomplete

import cyvatix.common.locale.LocaleUtil
import cyvatix.common.places.service.api.PlacesService
import cyvatix.common.places.service.autocomplete.entity.AutocompleteItem
import cyvatix.common.places.service.entity.Place
import com.ixdelia.utils.distance.UnitSystem
import cyvatix.common.places.service.repository.FindPlacesFuzzyCallable
import cyvatix.common.places.service.repository.GetAutocompletePlacesCallable
import cyvatix.common.places.service.repository.PlacesRepository
import cyvatix.common.preferences.AppPreferences
import com.ixdelia.utils.distance.UnitSystemFormatter
import io.reactivex.Single
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt
import ru.cyvatix.api.places.toPlaceAutocompleteItem

/**
 * Places matching what the user types in the airport picker, of the given types ("city",
 * "airport", "country"), the heaviest (most used) first.
 */
class AutocompleteSearchRepository(
    private val placesService: PlacesService,
    private val placesRepository: PlacesRepository,
    private val appPreferences: AppPreferences,
    private val unitSystemFormatter: UnitSystemFormatter
) {

    /**
     * From the places database: places whose names start with the query; when none does, places
     * whose names are within two typos of it.
     */
    fun getAirportsFromDatabase(
        query: String,
        placeTypes: Array<String>,
        inSearchableOnly: Boolean
    ): Single<List<AutocompleteItem>> =
        Single.fromCallable(GetAutocompletePlacesCallable(placesRepository, placeTypes, query, inSearchableOnly))
            .map { places ->
                places.ifEmpty { FindPlacesFuzzyCallable(placesRepository, placeTypes, query, inSearchableOnly).call() }
            }
            .flatMap { placesRepository.toAutocompletePlacesData(it) }
            .map { items -> items.sortedByDescending { it.weight } }

    /**
     * From the places service, while the places database is not there yet: places whose names
     * start with the text.
     */
    fun getAirportsFromServer(
        text: String,
        placeTypes: Array<String>,
        inSearchableOnly: Boolean
    ): Single<List<AutocompleteItem>> =
        placesService.getPlaces(LocaleUtil.getServerSupportedLocale())
            .map { places ->
                places
                    .filter { place ->
                        place.type in placeTypes &&
                            (!inSearchableOnly || place.searchable) &&
                            place.indexStrings.orEmpty().any { it.startsWith(text, ignoreCase = true) }
                    }
                    .sortedByDescending { it.weight }
                    .map { it.toPlaceAutocompleteItem() }
            }
    /**
     * For cities matching the text that have no airport of their own: the nearest airport, at
     * most [MAX_CLOSEST_AIRPORT_DISTANCE_KM] away, with the distance to it in the user's unit
     * system (e.g. "42 km"). Only asked for when airports can be picked.
     */
    fun getClosestAirports(
        text: String,
        placeTypes: Array<String>,
        inSearchableOnly: Boolean
    ): Single<List<AutocompleteItem.ClosestPlaceItem>> {
        if ("airport" !in placeTypes) return Single.just(emptyList())
        return placesService.getPlaces(LocaleUtil.getServerSupportedLocale())
            .map { places ->
                val airports = places.filter { it.type == "airport" && (!inSearchableOnly || it.searchable) }
                val citiesWithAirports = airports.mapNotNullTo(HashSet()) { it.cityCode }
                places
                    .filter { place ->
                        place.type == "city" &&
                            place.code != null && place.code !in citiesWithAirports &&
                            place.indexStrings.orEmpty().any { it.startsWith(text, ignoreCase = true) }
                    }
                    .sortedByDescending { it.weight }
                    .mapNotNull { city -> closestAirport(city, airports) }
            }
    }

    private fun closestAirport(city: Place, airports: List<Place>): AutocompleteItem.ClosestPlaceItem? {
        val cityCoordinates = city.coordinates ?: return null
        val (airport, distanceKm) = airports
            .mapNotNull { airport -> airport.coordinates?.let { airport to distanceKm(cityCoordinates, it) } }
            .minByOrNull { it.second }
            ?: return null
        if (distanceKm > MAX_CLOSEST_AIRPORT_DISTANCE_KM) return null
        val unitSystem = appPreferences.unitSystem.get()
        val distance = if (unitSystem == UnitSystem.METRIC) distanceKm else distanceKm / KM_IN_MILE
        return AutocompleteItem.ClosestPlaceItem(
            cityCode = city.code.orEmpty(),
            cityName = city.name.orEmpty(),
            distanceString = "${distance.roundToInt()} ${unitSystemFormatter.getShortString(unitSystem)}",
            airport = airport.toPlaceAutocompleteItem()
        )
    }

    /** Great-circle distance in kilometres. */
    private fun distanceKm(
        from: cyvatix.common.places.service.entity.Coordinates,
        to: cyvatix.common.places.service.entity.Coordinates
    ): Double {
        val lat1 = Math.toRadians(from.latitude)
        val lat2 = Math.toRadians(to.latitude)
        val dLat = lat2 - lat1
        val dLon = Math.toRadians(to.longitude - from.longitude)
        val a = sin(dLat / 2) * sin(dLat / 2) + cos(lat1) * cos(lat2) * sin(dLon / 2) * sin(dLon / 2)
        return 2 * EARTH_RADIUS_KM * asin(sqrt(a))
    }

    private companion object {
        const val EARTH_RADIUS_KM = 6371.0
        const val KM_IN_MILE = 1.609344
        const val MAX_CLOSEST_AIRPORT_DISTANCE_KM = 300.0
    }
}
