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
    private val statisticsTracker: StatisticsTracker,
    private val searchResultsExpirationInteractor: SearchResultsExpirationInteractor,
    private val currencyConverter: CurrencyPriceConverter,
    resultsStatsPersistentData: ResultsStatsPersistentData,
    private val searchDataRepository: SearchDataRepository,
    private val ticketDataProvider: TicketDataProvider,
    private val browserStatisticsInteractor: BrowserStatisticsInteractor,
    private val badgesRepository: ClientBadgesRepository,
    private val ticketStatistics: TicketStatistics,
    private val searchDashboard: SearchDashboard,
    private val currenciesRepository: CurrenciesRepository,
    private val ticketInfoStatesRepository: TicketInfoStatesRepository,
) {

    /**
     * Every new instance clears flightDetailsShown, so the flag only reflects events after this
     * interactor was created. The persistent data is not kept as a field and is used only here.
     */
    init {
        resultsStatsPersistentData.flightDetailsShown = false
    }
}
