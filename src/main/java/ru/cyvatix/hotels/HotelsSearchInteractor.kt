/*
 * Turns a city or airport code plus trip dates and passengers into hotel search parameters, then
 * hands them to a navigator that starts the search, either in view or in the background. Every
 * dependency is pulled once, at construction, from static component instances cast to their
 * generated implementations. requestHotelSearchParams calls autocomplete on the io scheduler,
 * keeps the first city, builds SearchParams and switches to the ui scheduler. Both start methods
 * chain that Single into a Completable through inner mapper classes that call searchStarter.
 * Nothing runs until the returned Single or Completable is subscribed.
 */
package ru.cyvatix.hotels

import com.calbelor.analytics.Constants.SearchStartSource
import com.calbelor.api.di.DaggerNetworkComponent
import com.calbelor.api.di.NetworkComponent
import com.calbelor.app.di.ApplicationComponent
import com.calbelor.app.di.DaggerApplicationComponent
import com.calbelor.core.profile.di.CoreProfileComponent
import com.calbelor.core.profile.di.DaggerCoreProfileComponent
import com.calbelor.navigator.DaggerScreenNavigatorComponent
import com.calbelor.navigator.ScreenNavigatorComponent
import com.calbelor.navigator.SearchStarterNavigator
import com.calbelor.sdk.model.SearchParams
import com.calbelor.sdk.model.params.AdditionalData
import com.calbelor.sdk.model.params.CalendarData
import com.calbelor.sdk.model.params.DestinationData
import com.calbelor.utils.di.CoreUtilsComponent
import com.calbelor.utils.di.DaggerCoreUtilsComponent

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.Action
import io.reactivex.functions.Function

import org.threeten.bp.LocalDate

import ru.cyvatix.core.search.params.Passengers

class HotelsSearchInteractor {
    /**
     * Field initialisers run in the constructor, so each component's static instance must already
     * be set, and be the generated Dagger type, before this class is created. Otherwise the cast
     * throws.
     */
    private val buildInfo = (ApplicationComponent.instance as DaggerApplicationComponent).bindBuildInfo
    private val profilePreferences = (CoreProfileComponent.instance as DaggerCoreProfileComponent).profilePreferences()
    private val hotelsApi = (NetworkComponent.instance as DaggerNetworkComponent).calbelorApi()
    private val rxSchedulers = (CoreUtilsComponent.instance as DaggerCoreUtilsComponent).rxSchedulers()
     /**
      * Resolved once here. isSearchStarted and both mapper classes use this same reference.
      */
     val searchStarter: SearchStarterNavigator =
        (ScreenNavigatorComponent.instance as DaggerScreenNavigatorComponent).implProvider4.get()

     val alreadySearchedCityCodes: MutableSet<String> = mutableSetOf()

    /**
     * Not stored: every read asks the navigator again.
     */
    val isSearchStarted: Boolean
        get() = searchStarter.isSearchStarted()

    /**
     * Fails with IllegalArgumentException naming iata when autocomplete finds no city. For
     * example, an empty cities list makes getOrNull(0) null, so the Elvis branch emits
     * Single.error instead of a destination. Only the first city is used when there are several.
     */
    fun requestHotelSearchParams(
        iata: String,
        checkIn: LocalDate,
        checkOut: LocalDate,
        passengers: Passengers,
    ): Single<SearchParams> {
        // The engine argument is null when buildInfo has no hotelsSearchMode. The first observeOn
        // keeps the mapping, including the currency preference read and the
        // System.currentTimeMillis timestamp, on io. Results are delivered on ui only after
        // SearchParams is built.
        return hotelsApi.autocomplete(iata, buildInfo.hotelsSearchMode?.engine)
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.io())
            .flatMap { response ->
                response.cities.getOrNull(0)
                    ?.let(DestinationData::City)
                    ?.let { Single.just<DestinationData>(it) }
                    ?: Single.error<DestinationData>(IllegalArgumentException("Invalid hotels destination: $iata"))
            }
            .map { destination ->
                SearchParams(
                    destination,
                    CalendarData(checkIn, checkOut),
                    passengers.toHotelsGuestData(),
                    AdditionalData(profilePreferences.currency.get()),
                    System.currentTimeMillis(),
                )
            }
            .observeOn(rxSchedulers.ui())
    }

    /**
     * Looks the city up by [iata] and starts a hotels search there for the dates and the
     * passengers of a flights search, shown in the hotels tab.
     */
    fun startHotelsCitySearch(
        iata: String,
        checkIn: LocalDate,
        checkOut: LocalDate,
        passengers: Passengers,
        source: SearchStartSource,
    ): Completable =
        requestHotelSearchParams(iata, checkIn, checkOut, passengers)
            .flatMapCompletable(CitySearchStartMapper(source))

    /**
     * Looks the city up by [iata] and starts a hotels search there for the dates and passengers
     * of a flights search, in the background without opening the hotels screen (e.g. from the
     * flights waiting screen).
     */
    fun startHotelsCitySearchInBackground(
        iata: String,
        checkIn: LocalDate,
        checkOut: LocalDate,
        passengers: Passengers,
        source: SearchStartSource,
    ): Completable =
        requestHotelSearchParams(iata, checkIn, checkOut, passengers)
            .flatMapCompletable(BackgroundCitySearchStartMapper(source))

    /**
     * Declared over Any, so apply casts back to SearchParams. The upstream flatMapCompletable only
     * ever passes the SearchParams built in requestHotelSearchParams.
     */
    private inner class CitySearchStartMapper(
        private val source: SearchStartSource,
    ) : Function<Any, Completable> {

        override fun apply(params: Any): Completable =
            Completable.fromAction(SearchStartAction(params as SearchParams))

        // fromAction defers startSearch until the Completable is subscribed. Because the upstream
        // ends with observeOn(ui), that subscription and so the navigator call happen on the ui
        // scheduler.
        inner class SearchStartAction(private val params: SearchParams) : Action {
            override fun run() {
                searchStarter.startSearch(params, source)
            }
        }
    }

    /**
     * Same flow and the same cast as CitySearchStartMapper. The only difference is that the action
     * calls startSearchInBackground.
     */
    private inner class BackgroundCitySearchStartMapper(
        private val source: SearchStartSource,
    ) : Function<Any, Completable> {

        override fun apply(params: Any): Completable =
            Completable.fromAction(BackgroundSearchStartAction(params as SearchParams))

        inner class BackgroundSearchStartAction(private val params: SearchParams) : Action {
            override fun run() {
                searchStarter.startSearchInBackground(params, source)
            }
        }

    }
}
