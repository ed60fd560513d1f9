/*
 * Decides whether to offer the app-rate suggestion by reading counters and timestamps through the
 * interactor's stats repository, crash handler and preferences. It returns AppRate only when every
 * condition holds, and null otherwise.
 */
package ru.cyvatix.screen.searching.suggestions.apprate

import ru.cyvatix.screen.searching.suggestions.WaitingSuggestion
import ru.cyvatix.screen.searching.suggestions.WaitingSuggestionProviderDelegate

class AppRateSuggestionProviderDelegate(
    private val interactor: AppRateSuggestionInteractor,
) : WaitingSuggestionProviderDelegate {

    override fun provideSuggestion(): WaitingSuggestion? {
        val statsRepository = interactor.statsRepository
        val suggestion = WaitingSuggestion.AppRate
        // Every clause must hold. For example: 3 or more launches, 6 or more searches, at least
        // one ticket view, the last rating 123 or more days ago, and the last show 31 or more days
        // ago (daysToNow truncates). It also needs 6 or more searches since that show, a crash at
        // least a day ago, and a support-call timestamp 31 or more days old.
        val showSuggestion = statsRepository.appLaunchesCount > 2
                && statsRepository.searchesCount > 5
                && statsRepository.ticketViewsCount > 0L
                && interactor.daysToNow(statsRepository.lastAppRateTime) > 122
                && interactor.daysToNow(interactor.statsRepository.lastAppRateSuggestionShowTime) > 30
                && (
                        statsRepository.searchesCount - statsRepository.lastAppRateSuggestionShowSearchesCount > 5
                                && interactor.daysToNow(interactor.appCrashHandler.appCrashTimestamp) > 0
                                && interactor.daysToNow(interactor.prefs.supportCallHistory.get().second) > 30
                        )

        return if (showSuggestion) suggestion else null
    }
}
