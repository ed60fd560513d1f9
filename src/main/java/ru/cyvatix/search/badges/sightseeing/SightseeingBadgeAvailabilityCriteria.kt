package ru.cyvatix.search.badges.sightseeing

import ru.cyvatix.core.remoteconfig.AsRemoteConfigRepository
import ru.cyvatix.core.search.`object`.Proposal
import ru.cyvatix.repositories.searching.SearchDataRepository
import ru.cyvatix.repositories.searching.SearchMetricsRepository
import java.util.concurrent.TimeUnit

/**
 * Limits for the sightseeing badge: the search's fastest ticket must take longer than the
 * configured hours (short trips have no time for sights), and the ticket may cost at most the
 * configured percent more than the cheapest one.
 */
class SightseeingBadgeAvailabilityCriteria(
    private val searchDataRepository: SearchDataRepository,
    private val searchMetricsRepository: SearchMetricsRepository,
    private val remoteConfig: AsRemoteConfigRepository
) {

    fun isAvailable(ticket: Proposal): Boolean {
        val fastestMinutes = searchDataRepository.searchData?.proposals
            ?.minOfOrNull { it.durationInMinutes }
            ?: return false
        val minMinutes = TimeUnit.HOURS.toMinutes(remoteConfig.sightseeingBadgeMinTicketDurationHours)
        if (fastestMinutes <= minMinutes) return false
        val cheapestPrice = searchMetricsRepository.getCheapestTicketPrice() ?: return false
        return ticket.price <= cheapestPrice * (remoteConfig.sightseeingBadgePriceDiffPercent / 100 + 1)
    }
}
