/*
 * Sends the TicketInfoShowed statistics event for a ticket whose offers differ from those last
 * reported for its sign. On invoke it reads the saved state for the sign and stops if the offers
 * hash matches. Otherwise it builds TicketStatisticsParams only when search data exists, the
 * ticket's proposal is among the filtered proposals and the ticket was opened from a list. It then
 * tracks the event and saves the new hash with the render counter. Later invocations compare
 * against that saved state.
 */
package cyvatix.flights.search.ticket.presentation.presenter

import cyvatix.common.statistics.api.StatisticsEvent
import cyvatix.flights.search.ticket.domain.model.TicketData
import cyvatix.flights.search.ticket.params.TicketOpenSource
import kotlin.math.roundToLong
import ru.cyvatix.core.search.processing.offerselectionrule.MinPriceRule
import ru.cyvatix.core.utils.carriers
import ru.cyvatix.core.utils.filteredGates
import ru.cyvatix.screen.ticket.statistics.State
import ru.cyvatix.screen.ticket.statistics.TicketStatisticsParams
import ru.cyvatix.screen.ticket.statistics.toMap
import ru.cyvatix.search.SearchStatus
import ru.cyvatix.statistics.StatsConverters
import ru.cyvatix.utils.extentions.flightsTimeBySegments
import ru.cyvatix.utils.extentions.layoversLength

class SendTicketEventShowedWithDelayLambda(
    private val presenter: TicketPresenter,
    private val ticket: TicketData,
    private val source: TicketOpenSource?
) : () -> Unit {

    override fun invoke() {
        with(presenter.ticketStatistics) {
            val sign = ticket.sign
            // Last saved state for this sign, or null if the ticket has never been reported.
            val oldState = ticketInfoStatesRepository.ticketInfoStatesDataSource.ticketStates[sign]
            // The hashCode of the offer list is what gets stored and compared with the saved
            // offersHash.
            val allOffersHash = ticket.allOffers.hashCode()

            // The event is sent again only when the ticket's offers have changed
            if (oldState?.offersHash == allOffersHash) return

            // Counts the reports for this sign: 1 on the first report, else the saved count plus
            // one, so a saved 2 gives 3.
            val renderCounter: Int = oldState?.let { it.renderCounter + 1 } ?: 1

            val searchData = searchDataRepository.searchData
            val ticketParams = if (searchData != null) {
                val proposal = searchDataRepository.filteredProposals.find { it.sign == ticket.sign }
                if (proposal != null) {
                    val offer = ticket.selectedOffer
                    if (source is TicketOpenSource.ListSource) {
                        val position = source.position
                        val currentPrice = offer.unifiedPrice
                        // Cheapest offer of the proposal by MinPriceRule; when the rule returns
                        // null, the event carries a null original price.
                        val originalPrice = MinPriceRule.applyTo(proposal.offers)?.unifiedPrice

                        TicketStatisticsParams(
                            searchData.searchId,
                            searchDashboard.searchStatus is SearchStatus.Finished,
                            ticket.sign,
                            proposal.validatingCarrier,
                            proposal.carriers(),
                            position,
                            offer.gateInfo.id.origin,
                            proposal.filteredGates(),
                            proposal.allFlights.size,
                            ticket.baggageOffer != null,
                            offer.baggage?.toMap() as Map<String, Any>?,
                            currencyConverter.convertFromDefault(currentPrice.perUnit).roundToLong(),
                            ticket.selectedOffer.unifiedPrice.perUnit.toLong(),
                            originalPrice,
                            currenciesRepository.currentCurrencyCode.uppercase(),
                            proposal.flightsTimeBySegments() as List<List<List<Long>>>,
                            proposal.allLayovers.size,
                            proposal.layoversLength().toMinutes(),
                            badgesRepository.allBadgesOf(proposal).map { StatsConverters.BadgeConverter.convert(it).orEmpty() },
                            proposal.tags.map { it.origin },
                            proposal.rating,
                            proposal.popularity,
                            source.sourceString,
                            renderCounter,
                            searchResultsExpirationInteractor.isSearchResultsExpired()
                        )
                    } else {
                        // Only tickets opened from a list are reported; any other source sends no
                        // event and saves no state.
                        null
                    }
                } else {
                    // A ticket missing from the filtered proposals is not reported and leaves its
                    // saved state untouched.
                    null
                }
            } else {
                null
            }

            ticketParams?.let {
                val statisticsParams = ticketStatistics.prepareBaseTicketParams(it)
                // Adds is_search_finished and source as extra params on top of the base ticket
                // params.
                val paramsAvailability = with(ticketStatistics) {
                    mapOf(
                        "is_search_finished" to it.isSearchFinished,
                        "source" to it.source
                    ).asStatisticParams()
                }
                ticketStatistics.statisticsTracker.trackEvent(StatisticsEvent.TicketInfoShowed, statisticsParams + paramsAvailability)
                // State is saved only after tracking, so an unreported ticket keeps its old hash
                // and is checked again on the next call.
                ticketInfoStatesRepository.saveTicketState(sign, State(allOffersHash, it.renderCounter))
            }
        }
    }
}
