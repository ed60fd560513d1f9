package ru.cyvatix.screen.ticket.statistics

import cyvatix.common.statistics.api.StatisticsTracker
import ru.cyvatix.repositories.results.SearchResultsRepository

/**
 * Statistics of the ticket's schedule selector (other departures of the same flights): the
 * results it picks from and the tracker its events go to.
 */
class TicketScheduleStatistics(
    val searchResultsRepository: SearchResultsRepository,
    val statisticsTracker: StatisticsTracker
)
