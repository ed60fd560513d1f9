/*
 * Loads tracking flags and app launch, search, ticket view, purchase and app-rate counters from
 * SharedPreferences once, at construction, into mutable properties. Within this class, assigning a
 * property changes only the in-memory value.
 */
package ru.cyvatix.repositories.statistics

import android.content.SharedPreferences

open class StatsPrefsRepository(val appVersionName: String, prefs: SharedPreferences) {

    var isFirstLaunchTracked: Boolean
    var isAppsflyerTracked: Boolean
    var lastAppRateTime: Long
    var lastAppRateSuggestionShowTime: Long
    var lastAppRateSuggestionShowSearchesCount: Long
    var appLaunchesCount: Long
    var searchesCount: Long
    var ticketViewsCount: Long
    var buyTransitionsCount: Long

     val prefs: SharedPreferences

    /**
     * Each key defaults to false or 0 when it is absent, so on first use every flag starts off and
     * every counter and time starts at zero.
     */
    init {
        this.prefs = prefs
        isFirstLaunchTracked = prefs.getBoolean("first_launch_tracked", false)
        isAppsflyerTracked = prefs.getBoolean("appsflyer_tracked", false)
        prefs.getBoolean("rate_dialog_shown", false)
        prefs.getLong("rate_dialog_last_show_time", 0)
        lastAppRateTime = prefs.getLong("app_rate_time", 0)
        lastAppRateSuggestionShowTime = prefs.getLong("app_rate_suggestion_show_time", 0)
        lastAppRateSuggestionShowSearchesCount =
            prefs.getLong("app_rate_suggestion_searches_count", 0)
        appLaunchesCount = prefs.getLong("app_launches_count", 0)
        searchesCount = prefs.getLong("searches_count", 0)
        ticketViewsCount = prefs.getLong("ticket_views_count", 0)
        buyTransitionsCount = prefs.getLong("buy_transitions_count", 0)
    }
}
