/*
 * Closed set of suggestion kinds, each with a fixed order from 1 to 4; Hotels carries a nullable
 * city name.
 */
package ru.cyvatix.screen.searching.suggestions

sealed class WaitingSuggestion(val order: Int) {
    object AppRate : WaitingSuggestion(1)
    object Subscriptions : WaitingSuggestion(2)
    object PriceChart : WaitingSuggestion(3)
    data class Hotels(val cityName: String?) : WaitingSuggestion(4)
}
