package ru.cyvatix.screen.searching

import cyvatix.common.places.service.autocomplete.entity.PlaceAutocompleteItem
import cyvatix.common.places.service.params.PlaceParams
import cyvatix.common.places.service.repository.PlacesRepository
import cyvatix.flights.search.filters.data.FilterPresetsRepository
import com.google.android.gms.internal.ads.zzebu
import com.calbelor.sdk.SearchRepository
import io.reactivex.Single
import ru.cyvatix.core.search.params.SearchParams
import ru.cyvatix.hotels.HotelsSearchInteractor
import ru.cyvatix.repositories.alternativeflights.AlternativeDirectFlightsRepository
import ru.cyvatix.repositories.searching.params.SearchParamsRepository
import ru.cyvatix.repositories.subscriptions.CommonSubscriptionsRepository
import ru.cyvatix.repositories.subscriptions.DirectionSubscriptionsRepository
import ru.cyvatix.repositories.subscriptions.TicketSubscriptionsRepository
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
