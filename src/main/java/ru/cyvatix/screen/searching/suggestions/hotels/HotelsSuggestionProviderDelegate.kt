/*
 * Decides whether to offer a hotels suggestion for the current search, using remote-config
 * switches, the destination's place data and a per-route show history kept in preferences.
 * Construction clears the stored history when its newest timestamp is at least a day old, then
 * copies what remains into a mutable map. provideSuggestion checks the remote flag, then a
 * two-segment search of type 0, then CIS destinations against a whitelist, then a stay of 1 to 30
 * days, and finally whether the route was last shown a day or more ago. It returns Hotels with the
 * looked-up city name, or null.
 */
package ru.cyvatix.screen.searching.suggestions.hotels

import cyvatix.common.preferences.AppPreferences
import cyvatix.common.util.LocaleConstants
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.ChronoUnit
import ru.cyvatix.core.remoteconfig.AsRemoteConfigRepository
import ru.cyvatix.core.remoteconfig.Firebase
import ru.cyvatix.core.utils.destinationIata
import ru.cyvatix.repositories.searching.params.SearchParamsRepository
import ru.cyvatix.screen.common.repository.BlockingPlacesRepository
import ru.cyvatix.screen.searching.suggestions.WaitingSuggestion
import ru.cyvatix.screen.searching.suggestions.WaitingSuggestionProviderDelegate

class HotelsSuggestionProviderDelegate(
    private val blockingPlacesRepository: BlockingPlacesRepository,
     val searchParamsRepository: SearchParamsRepository,
     val prefs: AppPreferences,
    @Firebase private val remoteConfigRepository: AsRemoteConfigRepository,
) : WaitingSuggestionProviderDelegate {

    /**
     * Fetched once, when the delegate is built.
     */
    private val citiesWhiteList: Set<String> = remoteConfigRepository.hotelQuestionIATAWhiteList()

    /**
     * true if at least one day has passed since the given timestamp
     */
    fun isLastSearchDelayPassed(lastSearch: Long): Boolean {
        val today = System.currentTimeMillis()
        // toDays truncates, so 23 hours gives 0 and the method returns false, while a timestamp of
        // 0L passes.
        val passed = TimeUnit.MILLISECONDS.toDays(today - lastSearch)
        return passed >= 1
    }

    init {
        val historyTimestamps = prefs.hotelsSuggestionHistory.get().values
        // An empty history gives 0L, which counts as passed, so the map is reset to empty again.
        val maxTimestamp = historyTimestamps.maxOrNull() ?: 0L
        if (isLastSearchDelayPassed(maxTimestamp)) {
            // flush entire cache if the last suggestion was shown at least a day ago.
            prefs.hotelsSuggestionHistory.set(emptyMap())
        }
    }

     /**
      * Initialisers run in textual order, so this copy sees the history after the init block may
      * have cleared it.
      */
     val suggestionShowHistory: MutableMap<String, Long> =
        prefs.hotelsSuggestionHistory.get().toMutableMap()

    override fun provideSuggestion(): WaitingSuggestion? {
        val cityName = blockingPlacesRepository.getCityNameForIataSync(
            searchParamsRepository.get().destinationIata
        )
        val suggestion = WaitingSuggestion.Hotels(cityName)
        var showSuggestion = remoteConfigRepository.hotelQuestionEnabled()
        if (!showSuggestion) return null
        with(searchParamsRepository.get()) {
            // Only a search with exactly two segments and type 0 qualifies.
            showSuggestion = segments.size == 2 && type == 0
        }
        if (!showSuggestion) return null
        val destinationIata = searchParamsRepository.get().destinationIata
        val countryCode = blockingPlacesRepository.getPlaceForIataSync(destinationIata).countryCode
        // CIS destinations are skipped unless their IATA code is in the remote whitelist.
        if (LocaleConstants.Zone.CIS.contains(countryCode) && !citiesWhiteList.contains(destinationIata)) {
            return null
        }
        if (showSuggestion) {
            with(searchParamsRepository.get()) {
                val date1 = LocalDate.parse(segments.first().date)
                val date2 = LocalDate.parse(segments.last().date)
                // until gives a signed count, so abs removes the order of the dates. For example,
                // a first date on the 3rd and a last on the 10th gives -7, abs 7, which is
                // accepted; same-day dates give 0 and are rejected.
                val stayDays = abs(date2.until(date1, ChronoUnit.DAYS).toInt())
                showSuggestion = stayDays in 1..30
            }
        }
        if (showSuggestion) {
            // The history is keyed by routeString, so an unseen route gives null, which becomes 0L
            // and passes.
            val showHistory = suggestionShowHistory[searchParamsRepository.get().routeString]
            showSuggestion = isLastSearchDelayPassed(showHistory ?: 0L)
        }
        return if (showSuggestion) suggestion else null
    }
}
