/*
 * Bundles the repositories, interactors and price helpers that results-screen statistics need into
 * one object, so code sending those statistics gets search data, parameters, currencies, badges
 * and ticket state through a single instance.
 */
package ru.cyvatix.screen.results.stats

import cyvatix.common.currencies.CurrenciesRepository
import cyvatix.common.priceutils.CurrencyPriceConverter
import ru.cyvatix.ads.brandticket.BrandTicketRepository
import ru.cyvatix.repositories.results.badges.ClientBadgesRepository
import ru.cyvatix.repositories.searching.SearchDataRepository
import ru.cyvatix.repositories.searching.params.SearchParamsRepository
import ru.cyvatix.screen.purchasebrowser.statistics.BrowserStatisticsInteractor
import ru.cyvatix.screen.results.domain.SearchResultsExpirationInteractor
import ru.cyvatix.screen.ticket.statistics.TicketInfoStatesRepository
import ru.cyvatix.screen.ticket.statistics.TicketStatistics
import ru.cyvatix.screen.ticket.statistics.mapper.TicketBaggageMapper
import ru.cyvatix.statistics.data.ResultsStatsPersistentData

/**
 * The class has no body and adds no logic or state of its own; every dependency is fixed at
 * construction, and all but ticketBaggageMapper are public so callers read them directly.
 */
class ResultsStatisticsInteractor(
    val brandTicketRepository: BrandTicketRepository,
    val browserStatisticsInteractor: BrowserStatisticsInteractor,
    val resultsStatistics: ResultsStatistics,
    val resultsStatsPersistentData: ResultsStatsPersistentData,
    val searchDataRepository: SearchDataRepository,
    val searchParamsRepository: SearchParamsRepository,
    val currencyConverter: CurrencyPriceConverter,
    val ticketStatistics: TicketStatistics,
    val ticketInfoStatesRepository: TicketInfoStatesRepository,
    val currenciesRepository: CurrenciesRepository,
    val searchResultsExpirationInteractor: SearchResultsExpirationInteractor,
    val clientBadgesRepository: ClientBadgesRepository,
    private val ticketBaggageMapper: TicketBaggageMapper,
)
