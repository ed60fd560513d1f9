/*
 * newSearch turns the initial data into a start request, subscribes it on the io scheduler and
 * feeds the returned SearchInfo to observeSearch. There the polled answers are shared between a
 * progress branch and a results branch. Each results emission zips every answer so far with cached
 * location, display, gate and suggestion requests, and toResults merges them into one
 * Search.Results. The result building uses isGateCompleted, and LocationInfoObservable uses
 * citiesOf.
 */
package com.calbelor.sdk.engine

import com.calbelor.api.CalbelorApi
import com.calbelor.api.model.City
import com.calbelor.api.model.GateAdditionalInfo
import com.calbelor.api.model.LocationInfoResponse
import com.calbelor.api.model.SearchCreateRequest
import com.calbelor.api.model.SearchDisplayData
import com.calbelor.api.model.SearchInfo
import com.calbelor.api.model.SearchResultResponse
import com.calbelor.sdk.CurrencyRepository
import com.calbelor.sdk.model.GodHotel
import com.calbelor.sdk.model.RoomsAvailability
import com.calbelor.sdk.model.Search
import com.calbelor.sdk.model.SearchInitialData
import com.calbelor.sdk.model.SearchParams
import com.calbelor.sdk.model.params.DestinationData
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.rx.RxSchedulers
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function5

/**
 * Runs one hotel search on the server: starts it, polls the answers of the booking sites until the
 * server says it is done, and joins them with the hotels, badges and ranks of the searched place.
 * Progress states come until the first results do.
 */
class SearchEngine(
    val calbelorApi: CalbelorApi,
    val rxSchedulers: RxSchedulers,
    val currencyRepository: CurrencyRepository,
    val buildInfo: BuildInfo
) {

    /**
     * A null searchParams fails the stream at once, without any server call.
     */
    fun newSearch(data: SearchInitialData): Observable<Search> {
        val params = data.searchParams
            ?: return Observable.error(IllegalArgumentException("Search without params"))
        // The server's single SearchInfo reply carries the search id and gates used by the
        // polling, suggestion and gate requests.
        return calbelorApi.service.searchStart(createRequest(data, params))
            .subscribeOn(rxSchedulers.io())
            .flatMapObservable { searchInfo -> observeSearch(data, params, searchInfo) }
    }

    /**
     * A gate is done once any answer marks it received, or once the server stopped the search.
     */
    fun isGateCompleted(results: List<SearchResultResponse>, gateId: Int): Boolean =
        results.any { it.gates[gateId]?.received == true } || results.lastOrNull()?.stopFlag == true

    /**
     * A cityId of 0 means no city, so locationIds is then null. The target location and hotel ids
     * are set only for the matching destination kind.
     */
    private fun createRequest(data: SearchInitialData, params: SearchParams): SearchCreateRequest {
        val destination = params.destinationData
        // Without request flags, flags is null and the marker falls back to the build marker.
        val flags = data.requestFlags
        return SearchCreateRequest(
            searchMode = buildInfo.hotelsSearchMode,
            locationIds = destination.cityId.takeIf { it != 0 }?.let { listOf(it) },
            targetLocationId = (destination as? DestinationData.City)?.city?.id,
            targetHotelId = (destination as? DestinationData.Hotel)?.hotel?.id,
            location = destination.location,
            hotelIds = params.additionalData.selection.orEmpty(),
            checkIn = params.calendarData.checkIn,
            checkOut = params.calendarData.checkOut,
            rooms = listOf(
                SearchCreateRequest.Room(
                    adultsCount = params.guestsData.adults,
                    kids = params.guestsData.kids.map { SearchCreateRequest.Kid(it) }
                )
            ),
            currency = params.additionalData.currency,
            marker = flags?.marker ?: buildInfo.marker.orEmpty(),
            flags = flags?.let {
                // Null optional flags are left out, then any flag whose value is empty is removed,
                // so with a null section and an empty hls neither appears.
                listOfNotNull(
                    "source" to it.source,
                    it.section?.let { value -> "section" to value },
                    it.func?.let { value -> "func" to value },
                    it.badge?.let { value -> "badge" to value },
                    "hls" to it.hls,
                    "utm_detail" to it.utmDetail
                ).filter { (_, value) -> value.isNotEmpty() }.toMap()
            }
        )
    }

    private fun observeSearch(data: SearchInitialData, params: SearchParams, searchInfo: SearchInfo): Observable<Search> {
        // share() lets the progress and results branches run off one polling loop, rather than
        // each polling the server.
        val responses = OffersObservable(this, searchInfo).observe().share()
        // cache() runs the request once, on the first results emission, and replays its reply to
        // every later zip.
        val locationInfo = LocationInfoObservable(this, params).observe(searchInfo).cache()
        // A failed display-data request yields empty display data instead of failing the search.
        @Suppress("UNCHECKED_CAST")
        val displayData = (DisplayDataRequest(this).apply(searchInfo) as Single<SearchDisplayData>)
            .onErrorReturnItem(SearchDisplayData(null, null))
            .cache()
        // Gate info is requested for the ids in SearchInfo; a failure yields an empty map.
        val gatesInfo = calbelorApi.service
            .gatesAdditionalInfo(searchInfo.gates.orEmpty().map { it.id })
            .map(GatesAdditionalInfoMapper)
            .onErrorReturnItem(emptyMap())
            .cache()
        // Without a search id no suggestions request is made. The hotel id is sent only when the
        // destination is a hotel.
        val suggestions = searchInfo.searchId
            ?.let { searchId ->
                calbelorApi.service
                    .searchSuggestions(searchId, (params.destinationData as? DestinationData.Hotel)?.hotelId, searchInfo.searchMode?.engine)
                    .map(SuggestionsListMapper)
                    .onErrorReturnItem(emptyList())
            }
            ?.cache()
            ?: Single.just(emptyList())

        // Every polled answer list is mapped to a progress state.
        val progress = responses.map(ProgressMapper(ProgressObservable(this, data), searchInfo))
        // concatMapSingle keeps the results in polling order, each one waiting for the four cached
        // side replies before merging.
        val results = responses
            .filter(ResultsFilter(data))
            .concatMapSingle { received ->
                Single.zip(
                    locationInfo,
                    displayData,
                    gatesInfo,
                    suggestions,
                    Single.just(received),
                    Function5<LocationInfoResponse, SearchDisplayData, Map<Int, GateAdditionalInfo>, List<Int>,
                        List<SearchResultResponse>, Search> { location, display, gates, suggested, answers ->
                        toResults(data, params, searchInfo, location, display, gates, suggested, answers)
                    }
                )
            }
        return StartWithDefault<Search>(progress.cast(Search::class.java)).apply(results)
    }

    private fun toResults(
        data: SearchInitialData,
        params: SearchParams,
        searchInfo: SearchInfo,
        location: LocationInfoResponse,
        display: SearchDisplayData,
        gatesInfo: Map<Int, GateAdditionalInfo>,
        suggestions: List<Int>,
        received: List<SearchResultResponse>
    ): Search.Results {
        // Final only when the latest answer carries the stop flag.
        val isFinal = received.lastOrNull()?.stopFlag == true
        // Offers for one hotel from all answers are joined in answer order: answers {7: [a]} and
        // {7: [b]} give 7 → [a, b].
        val proposalsByHotel = received
            .flatMap { it.proposalsByHotel.entries }
            .groupBy({ it.key }, { it.value })
            .mapValues { (_, lists) -> lists.flatten() }
        // Badges from display data replace a hotel's own badges when present for its id.
        val badgesByHotel = display.badges?.badgesByHotel.orEmpty()
        // Hotels of every city are flattened with nulls dropped. A hotel listed under two cities
        // is kept once, by first occurrence, and hotels with no offers stay in the list.
        val hotels = location.hotelsInCities.orEmpty().values
            .flatMap { it.orEmpty().filterNotNull() }
            .distinctBy { it.id }
            .map { hotel ->
                val offers = proposalsByHotel[hotel.id].orEmpty()
                GodHotel(
                    hotel = hotel,
                    offers = offers,
                    badges = badgesByHotel[hotel.id] ?: hotel.badges,
                    hotelRank = display.rankByHotel?.get(hotel.id),
                    roomsAvailability = when {
                        // Any offer makes a hotel available even before the search is final. With
                        // none it is NO_ROOMS once final and PROGRESS before that.
                        offers.isNotEmpty() -> RoomsAvailability.AVAILABLE
                        isFinal -> RoomsAvailability.NO_ROOMS
                        else -> RoomsAvailability.PROGRESS
                    }
                )
            }
        // Each gate of SearchInfo is marked done through isGateCompleted on all answers received
        // so far.
        return Search.Results(
            initialData = data,
            searchInfo = searchInfo,
            hotels = hotels,
            suggestions = suggestions,
            vibeBadges = display.badges?.vibeBadges.orEmpty(),
            poisInCities = location.poisInCities.orEmpty().mapValues { it.value.orEmpty() },
            seasonsInCities = SeasonsInfoMapper(params).apply(location),
            gatesInfoMap = gatesInfo,
            gatesStatusMap = searchInfo.gates.orEmpty().associate { it.id to isGateCompleted(received, it.id) },
            isFinal = isFinal
        )
    }

    /**
     * Cities whose hotels the search covers.
     */
    internal fun citiesOf(params: SearchParams): Single<List<City>> = when (val destination = params.destinationData) {
        is DestinationData.City -> Single.just(listOf(destination.city))
        is DestinationData.Hotel -> Single.just(listOf(destination.hotel.city))
        else -> calbelorApi.nearbyCities(destination.location, null, buildInfo.hotelsSearchMode?.engine)
    }
}
