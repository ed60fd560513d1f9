package ru.cyvatix.screen.searching.suggestions

import ru.cyvatix.screen.searching.suggestions.apprate.AppRateSuggestionProviderDelegate
import ru.cyvatix.screen.searching.suggestions.hotels.HotelsSuggestionProviderDelegate
import ru.cyvatix.screen.searching.suggestions.pricechart.PriceChartSuggestionProviderDelegate
import ru.cyvatix.screen.searching.suggestions.subscriptions.SubscriptionSuggestionProviderDelegate

/**
 * The suggestion the searching screen shows while the search runs: of the suggestions due now,
 * the first in the suggestions' order (app rate, subscriptions, price chart, hotels).
 */
class WaitingSuggestionProvider(
    val hotelsSuggestionDelegate: HotelsSuggestionProviderDelegate,
    val priceChartSuggestionDelegate: PriceChartSuggestionProviderDelegate,
    private val subscriptionSuggestionDelegate: SubscriptionSuggestionProviderDelegate,
    private val appRateSuggestionDelegate: AppRateSuggestionProviderDelegate
) {

    private val delegates: List<WaitingSuggestionProviderDelegate> = listOf(
        appRateSuggestionDelegate,
        subscriptionSuggestionDelegate,
        priceChartSuggestionDelegate,
        hotelsSuggestionDelegate
    )

    fun provideSuggestion(): WaitingSuggestion? =
        delegates.mapNotNull { it.provideSuggestion() }.minByOrNull { it.order }
}
