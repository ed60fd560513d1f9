package cyvatix.flights.search.clientbadges.detectors

import cyvatix.flights.search.clientbadges.BadgeCandidate
import cyvatix.flights.search.clientbadges.BadgeDetector
import cyvatix.flights.search.engine.model.Badge
import cyvatix.flights.search.engine.model.Ticket

/**
 * The best rated ticket, when its rating is above 6 and leads the next best rating by more than
 * 0.1 (7.5 against 7.3 gets the badge, 7.5 against 7.45 does not). A single ticket never does.
 */
internal class ConvenientBadgeDetector : BadgeDetector {
    override fun detect(tickets: List<Ticket>): BadgeCandidate? {
        val byRating = tickets.sortedByDescending { it.rating }
        val topRated = byRating.getOrNull(0) ?: return null
        val secondRating = byRating.firstOrNull { it.rating < topRated.rating }?.rating ?: return null
        val isSelected = topRated.rating > MARK_SKIP_THRESHOLD &&
            topRated.rating - secondRating > RATING_DIFF_THRESHOLD
        return if (isSelected) {
            BadgeCandidate.FullTicket(
                badge = Badge.Client.Convenient,
                ticket = topRated
            )
        } else {
            null
        }
    }

    private companion object {
        const val MARK_SKIP_THRESHOLD = 6.0
        const val RATING_DIFF_THRESHOLD = 0.1
    }
}
