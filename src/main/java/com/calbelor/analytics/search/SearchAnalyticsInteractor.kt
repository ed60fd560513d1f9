/*
 * Turns the search repository's stream of search states into analytics values and events. The init
 * block makes four subscriptions to that stream. One records each stage, one saves the previous
 * stage, one handles final results and one handles errors. The stage and result handlers write
 * into the shared searchAnalyticsData, whose start time from the initial stage is later used to
 * time gate completions. Hotel impressions and interactions are tracked separately from the
 * stream, at most once per hotel id for each kind.
 */
package com.calbelor.analytics.search

import android.content.res.Resources
import com.calbelor.analytics.Constants.ContentError
import com.calbelor.analytics.Constants.HotelImpressionSource
import com.calbelor.analytics.app.AppAnalytics
import com.calbelor.analytics.app.AppAnalyticsData
import com.calbelor.analytics.app.AppAnalyticsEvent
import com.calbelor.analytics.prefererences.AnalyticsPreferences
import com.calbelor.api.model.SearchInfo
import com.calbelor.app.preferences.AppPreferences
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.model.GodHotel
import com.calbelor.sdk.model.RoomsAvailability
import com.calbelor.sdk.model.Search
import com.calbelor.sdk.model.SearchParamsFactory
import com.calbelor.sdk.model.params.DestinationData
import com.calbelor.sdk.model.params.DestinationType
import com.ixdelia.utils.resources.ResourcesStringProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import org.threeten.bp.Clock
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.temporal.ChronoUnit
import timber.log.Timber
import kotlin.math.abs

/**
 * Holds no stream of its own: everything it records comes either from the repository subscriptions
 * set up at construction or from the two public tracking calls.
 */
class SearchAnalyticsInteractor(
    searchRepository: SearchRepository,
    private val appPreferences: AppPreferences,
    private val searchAnalytics: SearchAnalytics,
    private val searchAnalyticsData: SearchAnalyticsData,
    private val appAnalytics: AppAnalytics,
    private val appAnalyticsData: AppAnalyticsData,
    private val analyticsPreferences: AnalyticsPreferences,
    private val searchAnalyticsPreferences: SearchAnalyticsPreferences,
    private val resources: Resources
) {

    /**
     * The four subscriptions share one stream, so each search state reaches every subscription
     * whose filter it passes.
     */
    init {
        val disposable = CompositeDisposable()

        disposable += searchRepository.searchStream.subscribeBy(
            onError = Timber::e,
            onNext = ::trackSearchStage
        )
        // A cancellation is saved as the previous stage only if the saved stage is currently
        // "waiting". Every other state is always saved, so otherwise the last non-cancelled stage
        // stays stored.
        disposable += searchRepository.searchStream.filter {
            it !is Search.Canceled || searchAnalyticsPreferences.previousSearchStage.get() == "waiting"
        }.subscribeBy(
            onError = Timber::e,
            onNext = { search ->
                searchAnalyticsPreferences.previousSearchStage.run { set(serialize(search)) }
            }
        )

        // Only final results reach trackFinalResults. Non-final results are handled in
        // trackSearchStage instead.
        disposable += searchRepository.searchStream
            .ofType<Search.Results>()
            .filter { it.isFinal }
            .subscribeBy(
                onError = Timber::w,
                onNext = ::trackFinalResults
            )
        disposable += searchRepository.searchStream
            .ofType<Search.Error>()
            .subscribeBy(
                onError = Timber::w,
                onNext = ::trackError
            )
    }

    /**
     * Handles initial, progress and non-final result states.
     */
    private fun trackSearchStage(search: Search) {
        when (search) {
            is Search.Initial -> {
                // Clears the delegate map before the new search's values are written below.
                searchAnalyticsData.delegate.map.clear()

                val now = LocalDateTime.now()
                // The count is incremented before the searchDefault check further down, so the
                // very first search reads a count of 1 there.
                appPreferences.searchCount.increment()
                searchAnalyticsData.searchStartDateTime.set(now)
                searchAnalyticsData.searchType.setData(search.initialData.searchParams.destinationData.type)
                // Map points and the user's location are recorded under the fixed name "Location".
                // An EMPTY destination gives null, which orEmpty turns into an empty name.
                searchAnalyticsData.searchName.set(search.initialData.searchParams.destinationData.run {
                    when (type) {
                        DestinationType.CITY -> latinCityName
                        DestinationType.MAP_POINT, DestinationType.USER_LOCATION -> "Location"
                        DestinationType.HOTEL, DestinationType.POI, DestinationType.LOCATION_POI -> locationLatinName
                        DestinationType.EMPTY -> null
                    }.orEmpty()
                })
                // Days between check-in and today, made positive. For example, a check-in 10 days
                // ahead gives until(today) = -10, recorded as 10; a check-in 3 days past gives 3.
                searchAnalyticsData.searchDepth.set(
                    abs(
                        search.initialData.searchParams.calendarData.checkIn.until(
                            LocalDate.now(),
                            ChronoUnit.DAYS
                        ).toInt()
                    )
                )
                searchAnalyticsData.searchLength.set(search.initialData.searchParams.calendarData.nightsCount)
                searchAnalyticsData.searchAdultsCount.set(search.initialData.searchParams.guestsData.adults)
                searchAnalyticsData.searchCheckIn.set(search.initialData.searchParams.calendarData.checkIn)
                searchAnalyticsData.searchCheckOut.set(search.initialData.searchParams.calendarData.checkOut)
                searchAnalyticsData.searchLatinFullName.set(
                    search.initialData.searchParams.destinationData.latinFullName.orEmpty()
                )
                searchAnalyticsData.searchLatinCityName.set(
                    search.initialData.searchParams.destinationData.latinCityName.orEmpty()
                )
                searchAnalyticsData.searchLatinCountry.set(
                    search.initialData.searchParams.destinationData.latinCountry.orEmpty()
                )
                searchAnalyticsData.searchAdultsCount.set(search.initialData.searchParams.guestsData.adults)
                searchAnalyticsData.searchKidsCount.set(search.initialData.searchParams.guestsData.kids.size)
                searchAnalyticsData.searchChildrenCount.set(search.initialData.searchParams.guestsData.childrenCount)
                searchAnalyticsData.searchInfantCount.set(search.initialData.searchParams.guestsData.infantCount)
                searchAnalyticsData.searchCurrency.set(search.initialData.searchParams.additionalData.currency)
                searchAnalyticsData.searchRepeat.set(search.initialData.isRepeatedSearch)
                // True only on the first search, and only when it has exactly 2 adults, no kids,
                // and the same city id and check-in and check-out dates as the default search form
                // built from resources. Any later search records false.
                searchAnalyticsData.searchDefault.set(
                    if (appPreferences.searchCount.get() == 1) {
                        search.initialData.searchParams.run {
                            guestsData.adults == 2 && guestsData.kids.isEmpty() &&
                                SearchParamsFactory.createDefaultSearchFormData(ResourcesStringProvider(resources)).run {
                                    (destinationData as? DestinationData.City)?.cityId == search.initialData.searchParams.destinationData.cityId
                                        && calendarData.checkIn == search.initialData.searchParams.calendarData.checkIn
                                        && calendarData.checkOut == search.initialData.searchParams.calendarData.checkOut
                                }
                        }
                    } else {
                        false
                    }
                )

                searchAnalyticsData.contentId.setData(search.initialData.searchParams.destinationData)
                // For a map point, both the location id and the content id set just above are
                // removed, so neither is recorded for that search.
                if (search.initialData.searchParams.destinationData !is DestinationData.MapPoint) {
                    searchAnalyticsData.searchLocationId.set(search.initialData.searchParams.destinationData.cityId)
                } else {
                    searchAnalyticsData.searchLocationId.remove()
                    searchAnalyticsData.contentId.remove()
                }
                // The hotel id is kept only for a hotel destination and removed for every other
                // type.
                if (search.initialData.searchParams.destinationData is DestinationData.Hotel) {
                    searchAnalyticsData.hotelId.set(search.initialData.searchParams.destinationData.hotelId)
                } else {
                    searchAnalyticsData.hotelId.remove()
                }

                // The start event is sent after all fields above are set. The previous search date
                // is written only after that.
                searchAnalytics.sendEvent(SearchAnalyticsEvent.SearchStarted)
                searchAnalyticsPreferences.previousSearchDate.set(now)
            }
            is Search.Progress -> {
                trackSearchInfo(search.searchInfo, search.gatesStatusMap)
            }
            is Search.Results -> {
                // Non-final results are treated like progress. The preload time is set by the
                // first of them and never moved by later ones.
                if (!search.isFinal) {
                    trackSearchInfo(search.searchInfo, search.gatesStatusMap)

                    if (!searchAnalyticsData.searchPreloadDateTime.isSet) {
                        searchAnalyticsData.searchPreloadDateTime.set(LocalDateTime.now())
                    }
                }
            }
            // Errors are tracked by trackError through their own subscription; a cancelled search
            // records nothing.
            else -> Unit
        }
    }

    /**
     * Progress and results may come without search info or gate statuses yet; then nothing is
     * recorded for them.
     */
    private fun trackSearchInfo(searchInfo: SearchInfo?, gatesStatuses: Map<Int, Boolean>?) {
        searchInfo ?: return
        searchInfo.searchId?.let(searchAnalyticsData.searchId::set)
        // Gate timings need both the search info and the status map. Without the map, only the
        // search id is stored.
        gatesStatuses?.let { trackGatesCompletionTimes(searchInfo, it) }
    }

    /**
     * Records the summary of a completed search. The gate and AB data come from the same search
     * info that non-final stages use.
     */
    private fun trackFinalResults(results: Search.Results) {
        val now = LocalDateTime.now()
        // The finish time uses the device's default zone, while the saved previous finish date
        // below is a UTC local date-time. The two can differ by the zone offset.
        searchAnalyticsData.searchFinishDateTime.set(now)
        searchAnalyticsData.searchFinished.set(true)
        searchAnalyticsPreferences.previousSearchFinishDate.set(
            Instant.ofEpochMilli(System.currentTimeMillis()).atZone(Clock.systemUTC().zone).toLocalDateTime()
        )
        trackSearchInfo(results.searchInfo, results.gatesStatusMap)
        // AB group and name are overwritten only when the search info carries them. Missing values
        // leave the earlier ones in place.
        analyticsPreferences.run {
            results.searchInfo?.abGroup?.let(abGroup::set)
            results.searchInfo?.abName?.let(abName::set)
        }

        val soldOutHotels =
            results.hotels.filter { it.roomsAvailability == RoomsAvailability.SOLD_OUT }.count()
        val noOffersHotels =
            results.hotels.filter { it.roomsAvailability == RoomsAvailability.NO_ROOMS }.count()
        val totalHotels = results.hotels.size
        searchAnalyticsData.resultsHotels.set(results.hotels.size)
        searchAnalyticsData.resultsSoldOut.set(soldOutHotels)
        searchAnalyticsData.resultsNoRooms.set(noOffersHotels)
        searchAnalyticsData.resultsHighlighted.set(
            results.hotels
                .filter { hotel -> hotel.offers.any { it.highlight != null } }
                .size
        )
        // Counts distinct gate ids across all offers of all hotels. A gate offering for several
        // hotels counts once.
        searchAnalyticsData.resultsGates.set(results.hotels
            .flatMap { it.offers }
            .map { it.gate.id }
            .toSet()
            .size)
        // The offer is chosen by its USD price, but its own price field is what gets recorded. The
        // value is 0.0 when there are no offers at all.
        searchAnalyticsData.resultsLowestPrice.set(
            results.hotels.flatMap { it.offers }.minByOrNull { it.priceInUsd }?.price ?: 0.0
        )
        // Stores each badge code once, in order of first appearance across hotels.
        searchAnalyticsData.resultsBadges.run {
            set(serialize(results.hotels.flatMap { it.badges }.distinctBy { it.code }.map { it.code }))
        }

        // For example, 20 hotels with 3 sold out and 5 without rooms give 12 available.
        searchAnalyticsData.resultsAvailable.set(totalHotels - noOffersHotels - soldOutHotels)

        // An empty result list sends a content error in addition to the ResultsReceived event
        // below.
        if (results.hotels.isEmpty()) {
            appAnalytics.sendEvent(AppAnalyticsEvent.OnContentError(ContentError.NoResults))
        }

        // If no non-final results arrived, the preload time equals the finish time.
        if (!searchAnalyticsData.searchPreloadDateTime.isSet) {
            searchAnalyticsData.searchPreloadDateTime.set(now)
        }

        searchAnalytics.sendEvent(SearchAnalyticsEvent.ResultsReceived)
    }

    private fun trackError(error: Search.Error) {
        // Forwards the search's error payload unchanged in the error event.
        searchAnalytics.sendEvent(SearchAnalyticsEvent.SearchError(error.error))
    }

    private fun trackGatesCompletionTimes(searchInfo: SearchInfo, gatesStatuses: Map<Int, Boolean>) {
        // One timestamp is shared by every gate completed in this call. Only gates whose status is
        // true are considered.
        val now = LocalDateTime.now()

        gatesStatuses
            .filterValues { it }
            .forEach { (gateId, _) ->
                // A gate missing from the search info is not recorded.
                val gateName =
                    searchInfo.gates?.firstOrNull { it.id == gateId }?.name ?: return@forEach
                // Keeps the first time a gate was seen completed, so repeated calls do not move it
                // later.
                // The duration is counted in milliseconds from the start of the search.
                val searchStart = searchAnalyticsData.searchStartDateTime.get() ?: return@forEach
                if (!searchAnalyticsData.resultsGatesDurationMap.containsKey(gateName)) {
                    searchAnalyticsData.resultsGatesDurationMap[gateName] = ChronoUnit.MILLIS.between(searchStart, now)
                }
            }
    }

    /**
     * Sends an impression at most once per hotel id. The id is added only after the event is sent.
     * Position, source and search id are taken from the first impression only.
     */
    fun trackHotelImpression(hotel: GodHotel, searchId: String?, from: HotelImpressionSource?, position: Int) {
        val shouldTrackEvent = !searchAnalyticsData.uniqueHotelsImpressions.contains(hotel.hotel.id)

        if (shouldTrackEvent) {
            searchAnalytics.sendEvent(SearchAnalyticsEvent.HotelImpression(hotel, searchId, from, position))
            searchAnalyticsData.uniqueHotelsImpressions.addData(hotel.hotel.id)
        }
    }

    /**
     * Uses its own set, separate from impressions, so one hotel can produce both one impression
     * and one interaction event.
     */
    fun trackHotelInteraction(hotel: GodHotel, searchId: String?, from: HotelImpressionSource?, position: Int) {
        val shouldTrackEvent = !searchAnalyticsData.uniqueHotelsInteractions.contains(hotel.hotel.id)

        if (shouldTrackEvent) {
            searchAnalytics.sendEvent(SearchAnalyticsEvent.HotelInteraction(hotel, searchId, from, position))
            searchAnalyticsData.uniqueHotelsInteractions.addData(hotel.hotel.id)
        }
    }
}
