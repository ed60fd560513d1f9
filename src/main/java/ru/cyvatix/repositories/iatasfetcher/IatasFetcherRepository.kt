package ru.cyvatix.repositories.iatasfetcher

import android.content.SharedPreferences
import cyvatix.common.locale.LocaleUtil
import io.reactivex.Maybe
import ru.cyvatix.api.mobileintelligence.objects.SearchRecommendations
import ru.cyvatix.api.places.toPlaceAutocompleteItem
import ru.cyvatix.dependencies.CyvatixDependencies

object IatasFetcherRepository {

    /**
     * Looked up on every access rather than cached, so it follows whatever the dependencies object
     * currently holds.
     */
    @JvmStatic
    val preferences: SharedPreferences
        get() = CyvatixDependencies.dependencies.sharedPreferences()

    // Emits the code of the closest place, if the service returned any.
    @JvmStatic
    fun observeNearestPlaces(): Maybe<String> {
        // An empty result list is filtered out, so the Maybe completes empty instead of failing at
        // index 0; only the first place is used.
        return CyvatixDependencies.dependencies
            .placesService()
            .getNearestPlaces(LocaleUtil.getServerSupportedLocale())
            .flattenAsObservable { places -> places }
            .map { place -> place.toPlaceAutocompleteItem() }
            .toList()
            .filter { places -> places.isNotEmpty() }
            .map { places -> places[0].code }
    }

    /**
     * commit() writes synchronously. "select_airport" joins both arguments, e.g. "MOW" and "LED"
     * give "MOW,LED".
     */
    @JvmStatic
    fun saveIatas(origins: String, destinations: String) {
        CyvatixDependencies.dependencies
            .searchParamsStorage()
            .sharedPreferences
            .edit()
            .putString("search[params_attributes][origin_iata]", origins)
            .putString("search[params_attributes][destination_iata]", destinations)
            .putString("select_airport", "$origins,$destinations")
            .commit()
    }

    /**
     * Stores a recommended search (iatas, dates, price) as the saved search state.
     */
    fun onSuccess(recommendations: SearchRecommendations) =
        SaveSearchRecommendation.INSTANCE.accept(recommendations)

    fun onError(error: Throwable) = RecommendationsErrorLogger.INSTANCE.accept(error)

    /**
     * The nearest place used when it cannot be fetched: the given iata.
     */
    fun defaultNearestPlaces(iata: String): String = iata

    /**
     * Stores the nearest place as the default price map city and journey origin.
     */
    fun onSuccess(iata: String) = SaveDefaultIata.INSTANCE.accept(iata)

    /**
     * Logs the error and stores the given iata as the default price map city.
     */
    fun onError(error: Throwable, iata: String) = SaveDefaultPriceMapCityOnError(iata).accept(error)
}
