/*
 * Maps client badges to the name strings that statistics report for them. It does this through
 * BadgeConverter.convert, which @JvmStatic lets Java call as a static method. Direct and
 * SightseeingLayover are matched by type with is, so every instance of either maps; the other
 * cases are matched by equality.
 */
package ru.cyvatix.statistics

import cyvatix.flights.search.engine.model.Badge

class StatsConverters {

    object BadgeConverter {
        @JvmStatic
        fun convert(value: Badge.Client): String? = when (value) {
            Badge.Client.Advert -> "promotion"
            Badge.Client.Cheapest -> "cheapest"
            Badge.Client.CheapestWithBaggage -> "cheapest_with_baggage"
            Badge.Client.ComfortableStop -> "cheapest_transfer"
            Badge.Client.ComfortableStopBags -> "cheapest_transfer_with_baggage"
            is Badge.Client.Direct -> "cheapest_direct"
            Badge.Client.DirectWithBags -> "cheapest_direct_with_baggage"
            Badge.Client.Fastest -> "faster"
            Badge.Client.Favorite -> "subscription"
            Badge.Client.MorningEveningWay -> "full_day"
            Badge.Client.Popular -> "Popular"
            Badge.Client.PopularDirect -> "popular_direct"
            Badge.Client.Selected -> "personal_search"
            is Badge.Client.SightseeingLayover -> "walk"
            Badge.Client.Convenient -> "most_comfortable"
            else -> null
        }
    }
}
