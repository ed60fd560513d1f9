/*
 * Records each interaction with the app-rate suggestion. It stamps the current time and the
 * current searches count into the stats repository, both as properties and under fixed preference
 * keys, then sends likes and dislikes to the rate-app statistics. The app-rate provider later
 * compares these stored values against fresh counters, and daysToNow turns a stored timestamp into
 * whole elapsed days.
 */
package ru.cyvatix.screen.searching.suggestions.apprate

import cyvatix.common.preferences.AppPreferences
import ru.cyvatix.repositories.statistics.StatsPrefsRepository
import ru.cyvatix.screen.profile.RateAppStatistics
import ru.cyvatix.utils.AppCrashHandler

class AppRateSuggestionInteractor(
    val prefs: AppPreferences,
    val statsRepository: StatsPrefsRepository,
    val appCrashHandler: AppCrashHandler,
    val rateAppStatistics: RateAppStatistics,
) {
    fun interact(type: InteractionType) {
        val showTime = System.currentTimeMillis()
        statsRepository.lastAppRateSuggestionShowTime = showTime
        // The same value is also written under an explicit key, and apply() saves it
        // asynchronously.
        statsRepository.prefs.edit().putLong("app_rate_suggestion_show_time", showTime).apply()
        val showSearchesCount = statsRepository.searchesCount
        statsRepository.lastAppRateSuggestionShowSearchesCount = showSearchesCount
        statsRepository.prefs.edit().putLong("app_rate_suggestion_searches_count", showSearchesCount).apply()
        // SHOW and CLOSE only refresh the stamps above and send no statistics event.
        when (type) {
            InteractionType.LIKE -> rateAppStatistics.trackLikeEvent()
            InteractionType.DISLIKE -> rateAppStatistics.trackDislikeEvent()
            InteractionType.SHOW -> Unit
            InteractionType.CLOSE -> Unit
        }
    }

    // Whole days elapsed since the given timestamp
    fun daysToNow(timestamp: Long): Int =
        ((System.currentTimeMillis() - timestamp).toFloat() / 86400000).toInt()

    enum class InteractionType {
        LIKE, DISLIKE, SHOW, CLOSE
    }
}
