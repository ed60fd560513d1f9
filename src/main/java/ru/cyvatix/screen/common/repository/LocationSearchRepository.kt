package ru.cyvatix.screen.common.repository

import cyvatix.common.locale.LocaleUtil
import cyvatix.common.places.service.api.PlacesService
import cyvatix.common.places.service.autocomplete.entity.PlaceAutocompleteItem
import io.reactivex.Maybe

/**
 * The places nearest to the user (by the network location the places service sees), for the
 * airport picker.
 */
class LocationSearchRepository(private val placesService: PlacesService) {

    /**
     * The last nearest places loaded; null until the first load.
     */
    @Volatile
    var locationCache: List<PlaceAutocompleteItem>? = null

    /**
     * Loads the nearest places; completes empty when they are the ones loaded last time.
     */
    fun getNearestPlaces(): Maybe<List<PlaceAutocompleteItem>> =
        placesService.getNearestPlaces(LocaleUtil.getServerSupportedLocale())
            .map(NearestPlacesMapper)
            .filter(NearestPlacesDistinctFilter(this))
            .doOnSuccess(NearestPlacesCacheUpdater(this))
}
