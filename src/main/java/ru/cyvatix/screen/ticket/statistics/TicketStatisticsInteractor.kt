/*
 * Collects the collaborators used for ticket statistics reporting, each exposed as a public val,
 * such as TicketStatistics for base params and TicketInfoStatesRepository for per-ticket state.
 * Its only behaviour is resetting the flight-details-shown flag in the results persistent data
 * when an instance is built.
 */
package ru.cyvatix.screen.ticket.statistics

import cyvatix.common.currencies.CurrenciesRepository
import cyvatix.common.priceutils.CurrencyPriceConverter
import cyvatix.common.statistics.api.StatisticsTracker
import cyvatix.flights.search.ticket.data.dataprovider.TicketDataProvider

import ru.cyvatix.repositories.results.badges.ClientBadgesRepository
import ru.cyvatix.repositories.searching.SearchDataRepository
import ru.cyvatix.screen.purchasebrowser.statistics.BrowserStatisticsInteractor
import ru.cyvatix.screen.results.domain.SearchResultsExpirationInteractor
import ru.cyvatix.search.SearchDashboard
import ru.cyvatix.statistics.data.ResultsStatsPersistentData

class TicketStatisticsInteractor(
    val statisticsTracker: StatisticsTracker,
    val searchResultsExpirationInteractor: SearchResultsExpirationInteractor,
    val currencyConverter: CurrencyPriceConverter,
    val resultsStatsPersistentData: ResultsStatsPersistentData,
    val searchDataRepository: SearchDataRepository,
    val ticketDataProvider: TicketDataProvider,
    val browserStatisticsInteractor: BrowserStatisticsInteractor,
    val badgesRepository: ClientBadgesRepository,
    val ticketStatistics: TicketStatistics,
    val searchDashboard: SearchDashboard,
    val currenciesRepository: CurrenciesRepository,
    val ticketInfoStatesRepository: TicketInfoStatesRepository,
) {

    /**
     * Every new instance clears flightDetailsShown, so the flag only reflects events after this
     * interactor was created. The persistent data stays readable, so callers can mark later events on it.
     */
    init {
        // Runs during construction, so any other holder of the same ResultsStatsPersistentData
        // object also sees the flag reset each time an instance is created.
        resultsStatsPersistentData.flightDetailsShown = false
    }
}
