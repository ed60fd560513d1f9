/*
 * Decides whether the price chart suggestion may be offered while a search is waiting, by matching
 * the current search parameters against local history and a per-route record of earlier showings
 * kept in preferences. On construction the stored map is cleared once its newest timestamp is at
 * least a day old. Only after that is it copied into suggestionShowHistory, so the init block must
 * stay above that property.
 */
package ru.cyvatix.screen.searching.suggestions.pricechart

import cyvatix.common.preferences.AppPreferences
import ru.cyvatix.constants.SearchSource
import ru.cyvatix.db.objects.HistoryDbModel
import ru.cyvatix.repositories.history.HistoryRepository
import ru.cyvatix.repositories.searching.params.SearchParamsRepository
import ru.cyvatix.screen.searching.suggestions.WaitingSuggestion
import ru.cyvatix.screen.searching.suggestions.WaitingSuggestionProviderDelegate
import ru.cyvatix.search.searchsource.SearchSourceStore
import java.util.concurrent.TimeUnit

class PriceChartSuggestionProviderDelegate(
    private val historyRepository: HistoryRepository,
     val searchParamsRepository: SearchParamsRepository,
     val prefs: AppPreferences,
    private val searchSourceStore: SearchSourceStore,
) : WaitingSuggestionProviderDelegate {

    /**
     * Kotlin runs init blocks and property initializers in declaration order. An empty map gives
     * 0L, which always counts as passed and only rewrites an empty map.
     */
    init {
        if (isLastSearchDelayPassed(prefs.getPriceChartSuggestionHistory().get().values.maxOrNull() ?: 0L)) {
            prefs.getPriceChartSuggestionHistory().set(emptyMap())
        }
    }

     /**
      * Keyed by routeString. A route with no entry reads as 0L below, which counts as passed.
      */
     val suggestionShowHistory: MutableMap<String, Long> = prefs.getPriceChartSuggestionHistory().get().toMutableMap()

    override fun provideSuggestion(): WaitingSuggestion? {
        val suggestedSearches: List<HistoryDbModel>? = historyRepository
            .getLocalHistory()
            .filter {
                // Only searches already in local history with the same segments, compared with
                // other dates (sameDate = false), can trigger the suggestion.
                historyRepository.areSegmentsTheSame(
                    it.segments,
                    searchParamsRepository.get().segments,
                    sameDate = false
                )
            }
        // Each branch vetoes the suggestion, and PriceChart is returned only when no check
        // matches.
        return when {
            suggestedSearches.isNullOrEmpty() -> {
                null
            }
            searchSourceStore.lastSearchSource == SearchSource.PriceCalendar -> {
                null
            }
            searchParamsRepository.get().type == 1 -> {
                null
            }
            !isLastSearchDelayPassed((suggestionShowHistory[searchParamsRepository.get().routeString] ?: 0L)) -> {
                null
            }
            searchParamsRepository.get().tripClass != "Y" -> {
                null
            }
            else -> {
                WaitingSuggestion.PriceChart
            }
        }
    }

    /**
     * toDays truncates, so at least 24 full hours must pass: 23 hours gives 0 and false, and 25
     * hours gives 1 and true. A timestamp of 0 always passes.
     */
    fun isLastSearchDelayPassed(lastSearchTimeStamp: Long): Boolean {
        return TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - lastSearchTimeStamp) >= 1
    }
}
