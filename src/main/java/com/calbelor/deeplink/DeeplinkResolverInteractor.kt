/*
 * Resolves launch parameters into data that pre-fills, and optionally starts, a hotel search, and
 * publishes each state on deeplinkResolverViewModel. onNewLaunchParams first emits Loading and
 * then picks one destination source: a hotel id, a location id, a free-text destination or, for an
 * instant app, the saved search destination. It maps that destination together with the remaining
 * params into LaunchSearchFormData. Failures in the lookup or mapping, including timeouts and
 * empty lookup results, are published as Error.
 */
package com.calbelor.deeplink

import com.calbelor.api.CalbelorApi
import com.calbelor.sdk.SearchPreferences
import com.calbelor.sdk.model.params.CalendarData
import com.calbelor.sdk.model.params.DestinationData
import com.calbelor.sdk.model.params.GuestsData
import com.jakewharton.rxrelay2.BehaviorRelay
import com.ixdelia.core.shortener.UrlShortener
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.rx.RxSchedulers
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber
import java.util.concurrent.TimeUnit

class DeeplinkResolverInteractor(
    private val api: CalbelorApi,
    private val buildInfo: BuildInfo,
    val urlShortener: UrlShortener,
    val rxSchedulers: RxSchedulers,
    private val searchPreferences: SearchPreferences
) {

    companion object {
        @Deprecated("Not used")
        val SHORT_URL_HOSTS = setOf("short-links.example")
    }

    /**
     * These are the states the relay publishes, but this class never emits Idle.
     */
    sealed class DeeplinkResolverViewModel {
        data class LaunchSearchFormData(
            val destinationData: DestinationData?,
            val calendarData: CalendarData?,
            val guestsData: GuestsData?,
            val hotelSelection: List<Int>?,
            val startSearch: Boolean
        ) : DeeplinkResolverViewModel()

        object Idle : DeeplinkResolverViewModel()
        object Loading : DeeplinkResolverViewModel()
        object Error : DeeplinkResolverViewModel()
    }

    /**
     * The relay has no default, so subscribers see nothing before the first onNewLaunchParams call
     * and get the latest state after it.
     */
    val deeplinkResolverViewModel = BehaviorRelay.create<DeeplinkResolverViewModel>()
    val disposables = CompositeDisposable()

    fun onNewLaunchParams(params: LaunchParams) {
        deeplinkResolverViewModel.accept(DeeplinkResolverViewModel.Loading)

        // findDestinations returns null only when hotelId, locationId and destination are all
        // null, and only then is instantApp checked. If instantApp is false, the error Single ends
        // up as Error.
        val deeplinkResolve = findDestinations(params)
            ?: params.instantApp.takeIf { it }?.let {
                // Single.just reads the saved destination right away on the calling thread, not on
                // the io scheduler.
                Single.just(searchPreferences.searchParams.get().destinationData)
            }
            ?: Single.error(IllegalArgumentException("Invalid launch params destination data"))

        // onErrorReturnItem turns every upstream error into Error, so onSuccess publishes both
        // outcomes.
        deeplinkResolve.subscribeOn(rxSchedulers.io())
            .map(convertToLaunchSearchFormData(params))
            .onErrorReturnItem(DeeplinkResolverViewModel.Error)
            .subscribeBy(
                onError = { Timber.w(it) },
                onSuccess = { deeplinkResolverViewModel.accept(it) }
            )
            .addTo(disposables)
    }

    /**
     * The order of priority is hotelId, then locationId, then destination, and the first non-null
     * one decides the request even if its lookup fails. buildInfo.hotelsSearchMode is checked
     * while the chain is built, so a null mode throws out of onNewLaunchParams after Loading. Each
     * lookup fails with a TimeoutException after 45 s, and an empty cities list makes first()
     * throw.
     */
    private fun findDestinations(params: LaunchParams): Single<DestinationData>? =
        params.hotelId?.let { hotelId ->
            api.hotelInfo(hotelId, checkNotNull(buildInfo.hotelsSearchMode).engine)
                .timeout(45, TimeUnit.SECONDS, rxSchedulers.io())
                .map<DestinationData> { DestinationData.Hotel(it.hotel) }

        } ?: params.locationId?.let { locationId ->
            api.service.locationInfo(
                null,
                null,
                listOf(locationId),
                null,
                false,
                true,
                api.locale(),
                "locations",
                checkNotNull(buildInfo.hotelsSearchMode).engine
            )
                .map { it.cities }
                .map { it.first() }
                .timeout(45, TimeUnit.SECONDS, rxSchedulers.io())
                .map<DestinationData> { DestinationData.City(it) }
        } ?: params.destination?.let { destination ->
            api.autocomplete(destination, checkNotNull(buildInfo.hotelsSearchMode).engine)
                .timeout(45, TimeUnit.SECONDS, rxSchedulers.io())
                .map { response ->
                    // Prefer a city whose IATA code matches the query
                    val validCity = response.cities.find { city ->
                        city.iatas.any { iata -> iata.contains(destination) }
                    } ?: response.cities.firstOrNull()
                    val validHotel = response.hotels.firstOrNull()
                    // A city always wins over a hotel. The first choice is a city with an IATA
                    // code containing the query (case-sensitive, so "ab" does not match "ABC"),
                    // then the first city. The first hotel is used only when there are no cities,
                    // and with neither the result is Error.
                    when {
                        validCity != null -> DestinationData.City(validCity)
                        validHotel != null -> DestinationData.Hotel(validHotel)
                        else -> throw IllegalArgumentException("Invalid destination data $destination")
                    }
                }
        }

    /**
     * Dates, guests and the auto-search flag come straight from params. A missing check-out date
     * makes a one-night stay, and missing children mean no kids.
     */
    private fun convertToLaunchSearchFormData(params: LaunchParams): Function<DestinationData, DeeplinkResolverViewModel> =
        Function { destinationData: DestinationData? ->
            DeeplinkResolverViewModel.LaunchSearchFormData(
                destinationData = destinationData,
                calendarData = params.checkIn?.let { CalendarData(it, params.checkOut ?: it.plusDays(1)) },
                guestsData = params.adults?.let { GuestsData(it, params.children ?: emptyList()) },
                hotelSelection = params.hotelId?.let(::listOf),
                startSearch = params.startSearch
            )
        }
}
