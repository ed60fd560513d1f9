package ru.cyvatix.screen.searching

import cyvatix.common.places.service.autocomplete.entity.PlaceAutocompleteItem
import cyvatix.common.places.service.params.PlaceParams
import cyvatix.common.places.service.repository.PlacesRepository
import cyvatix.flights.search.filters.data.FilterPresetsRepository
import com.google.android.gms.internal.ads.zzebu
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.model.Search
import com.google.android.gms.maps.model.LatLng
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import ru.cyvatix.core.search.params.Segment
import ru.cyvatix.core.search.params.SearchParams
import ru.cyvatix.hotels.HotelsSearchInteractor
import ru.cyvatix.repositories.alternativeflights.AlternativeDirectFlightsRepository
import ru.cyvatix.repositories.searching.params.SearchParamsRepository
import ru.cyvatix.repositories.subscriptions.CommonSubscriptionsRepository
import ru.cyvatix.repositories.subscriptions.DirectionSubscriptionsRepository
import ru.cyvatix.repositories.subscriptions.TicketSubscriptionsRepository
import ru.cyvatix.screen.searching.suggestions.WaitingSuggestion
import ru.cyvatix.screen.searching.suggestions.WaitingSuggestionProvider
import ru.cyvatix.screen.searching.suggestions.hotels.HotelsSuggestionProviderDelegate
import ru.cyvatix.screen.searching.suggestions.pricechart.PriceChartSuggestionProviderDelegate
import ru.cyvatix.search.SearchDashboard
import ru.cyvatix.search.SearchInfo
import ru.cyvatix.source.DeviceDataProvider
import ru.cyvatix.utils.PriceUtil
import ru.cyvatix.utils.SearchParamsUtils

/**
 * Collects the dependencies the searching screen reads. The ticket subscriptions repository is a
 * constructor argument only and is not kept as a property.
 */
class SearchingInteractor(
  val searchDashboard: SearchDashboard,
  val searchingSettingsRepository: zzebu,
  val placesRepository: PlacesRepository,
  val directFlightsRepository: AlternativeDirectFlightsRepository,
  val searchParamsRepository: SearchParamsRepository,
  val deviceDataProvider: DeviceDataProvider,
  repository: TicketSubscriptionsRepository,
  val directionSubscriptionsRepository: DirectionSubscriptionsRepository,
  val commonSubscriptionsRepository: CommonSubscriptionsRepository,
  val waitingSuggestionProvider: WaitingSuggestionProvider,
  val hotelsSearchInteractor: HotelsSearchInteractor,
  val hlSearchRepository: SearchRepository,
  val filterPresetsRepository: FilterPresetsRepository,
  val searchInfo: SearchInfo,
) {

  /**
   * Marks the current route as shown in the hotels suggestion history with the current time, then
   * saves the whole map to preferences.
   */
  fun disableHotelsSuggestion() {
    val hotelsSuggestionDelegate: HotelsSuggestionProviderDelegate = waitingSuggestionProvider.hotelsSuggestionDelegate
    val routeString: String = hotelsSuggestionDelegate.searchParamsRepository.get().routeString
    // Keyed by route string, so a repeated call for the same route overwrites the earlier time.
    hotelsSuggestionDelegate.suggestionShowHistory[routeString] = System.currentTimeMillis()
    hotelsSuggestionDelegate.prefs.hotelsSuggestionHistory.set(hotelsSuggestionDelegate.suggestionShowHistory)
  }

  /**
   * Same steps as disableHotelsSuggestion, applied to the price chart suggestion history.
   */
  fun disablePriceChartSuggestion() {
    val priceChartSuggestionDelegate: PriceChartSuggestionProviderDelegate = waitingSuggestionProvider.priceChartSuggestionDelegate
    val routeString: String = priceChartSuggestionDelegate.searchParamsRepository.get().routeString
    priceChartSuggestionDelegate.suggestionShowHistory[routeString] = System.currentTimeMillis()
    val suggestionShowHistory = priceChartSuggestionDelegate.suggestionShowHistory
    priceChartSuggestionDelegate.prefs.priceChartSuggestionHistory.set(suggestionShowHistory)
  }

  /**
   * The place of the hotels search started from the hotels suggestion (the trip's destination);
   * null until one is started.
   */
  var hotelsPlace: PlaceAutocompleteItem? = null

  /**
   * The map positions of the places of the search, segment by segment (origin and destination of
   * each), as (IATA code, coordinates). A place without coordinates fails the stream.
   */
  fun observeMapPositionCoords(): Observable<Pair<String, LatLng>> =
    Observable.fromCallable { searchParams().segments.toList() }
      .map(SegmentsPassThrough)
      .flatMapIterable { it }
      .concatMap(MapPositionCoordsMapper(this))

  /**
   * The suggestion due now on the waiting screen; completes empty when there is none.
   */
  fun requestSuggestion(): Maybe<WaitingSuggestion> =
    Single.fromCallable(ProvideSuggestionCallable(this))
      .flattenAsObservable { it }
      .firstElement()

  /**
   * Starts, in the background, a hotels search in [place] for the dates between the two flight
   * segments, and then gives the hotels search's states.
   */
  fun searchHotels(
    place: PlaceAutocompleteItem,
    segmentDeparture: Segment,
    segmentReturn: Segment,
    searchParams: SearchParams,
  ): Observable<Search> =
    HotelsSearchingFlow(this, segmentDeparture, segmentReturn, searchParams)
      .apply(place)
      .ofType(Search::class.java)

  /**
   * Uses the passengers of the search params as they are at call time.
   */
  fun formatMinPrice(price: Long): String {
    return PriceUtil.formatPriceWithCurrency(price, searchParams().passengers)
  }

  // Falls back to a city or airport lookup when no place of the segment's type is found
  fun getPlaceBySegmentIatas(type: Int, iata: String): Single<PlaceAutocompleteItem> {
    // If both lookups come back empty, emits PlaceAutocompleteItem.emptyData() instead of
    // completing empty.
    return placesRepository
      .getPlace(PlaceParams(iata, *SearchParamsUtils.convertToPlaceType(type)))
      .switchIfEmpty(
        placesRepository.getPlace(PlaceParams(iata, "city", "airport"))
      )
      .toSingle(PlaceAutocompleteItem.emptyData())
  }

  /**
   * Search params are read when this method is called, not when the Single is subscribed.
   */
  fun isSubscribedToDirection(): Single<Boolean> =
    directionSubscriptionsRepository.hasDirectionSubscription(searchParams())

  /**
   * Reads the repository on every call; nothing is cached here.
   */
  fun searchParams(): SearchParams = searchParamsRepository.get()
}
