/*
 * Decides whether to offer a direction subscription while a search is waiting. Subscriptions must
 * be available for the current parameters, and a local history entry must have the same segments
 * and dates. There must be no existing direction subscription, the first segment's date must be at
 * least seven days away from today, and tripClass must be "Y".
 */
package ru.cyvatix.screen.searching.suggestions.subscriptions

import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.ChronoUnit
import ru.cyvatix.db.objects.HistoryDbModel
import ru.cyvatix.repositories.history.HistoryRepository
import ru.cyvatix.repositories.searching.params.SearchParamsRepository
import ru.cyvatix.repositories.subscriptions.DirectionSubscriptionsRepository
import ru.cyvatix.repositories.subscriptions.SubscriptionAvailabilityInteractor
import ru.cyvatix.screen.searching.suggestions.WaitingSuggestion
import ru.cyvatix.screen.searching.suggestions.WaitingSuggestionProviderDelegate
import kotlin.math.abs

class SubscriptionSuggestionProviderDelegate(
    private val historyRepository: HistoryRepository,
    private val searchParamsRepository: SearchParamsRepository,
    private val directionSubscriptionsRepository: DirectionSubscriptionsRepository,
    private val subscriptionAvailabilityInteractor: SubscriptionAvailabilityInteractor,
) : WaitingSuggestionProviderDelegate {

    override fun provideSuggestion(): WaitingSuggestion? {
        // Checked before history is read, so an unavailable subscription skips the history scan.
        if (!subscriptionAvailabilityInteractor.isSubscriptionAvailable(searchParamsRepository.get())) {
            return null
        }
        val suggestedSearches: List<HistoryDbModel>? = historyRepository
            .getLocalHistory()
            .filter {
                historyRepository.areSegmentsTheSame(
                    it.segments,
                    searchParamsRepository.get().segments,
                    sameDate = true
                )
            }
        when {
            // Unlike the price chart, the history match here requires the same dates (sameDate = true).
            suggestedSearches.isNullOrEmpty() -> {
                return null
            }
            directionSubscriptionsRepository.hasDirectionSubscriptionSync(searchParamsRepository.get()) -> {
                return null
            }
        }
        // Absolute number of days between today and the first segment's date. A date ten days
        // ahead or ten days back both give 10 and pass, while three days gives 3 and returns null.
        var daysDif = 0
        val now = LocalDate.now()
        with(searchParamsRepository.get()) {
            // Needs at least one segment, since first() throws on an empty list. LocalDate.parse
            // needs the date string in ISO yyyy-MM-dd form.
            val date = LocalDate.parse(segments.first().date)
            daysDif += abs(date.until(now, ChronoUnit.DAYS).toInt())
        }
        return when {
            daysDif < 7 -> {
                null
            }
            searchParamsRepository.get().tripClass != "Y" -> {
                null
            }
            else -> {
                WaitingSuggestion.Subscriptions
            }
        }
    }
}
