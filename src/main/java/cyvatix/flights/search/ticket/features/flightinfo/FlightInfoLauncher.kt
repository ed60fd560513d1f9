/*
 * Shows the details of one flight, addressed by segment and flight index, within the current
 * ticket. showFlightInfo picks baggage data from either the baggage offer or the main offer,
 * depending on the upsell state. It then logs a statistics event, sets a shown flag, fills a
 * FlightInfoFragment and passes it to the router.
 */
package cyvatix.flights.search.ticket.features.flightinfo

import cyvatix.common.statistics.api.StatisticsEvent
import cyvatix.flights.search.ticket.data.dataprovider.TicketDataProvider
import cyvatix.flights.search.ticket.features.baggage.domain.TicketBaggageUpsellInteractor
import cyvatix.flights.search.ticket.router.TicketRouter
import com.google.android.gms.internal.ads.zzef
import ru.cyvatix.repositories.baggage.BaggageInfoRepository
import ru.cyvatix.screen.flightinfo.FlightInfoFragment
import ru.cyvatix.screen.flightinfo.di.FlightInfoComponent
import ru.cyvatix.screen.ticket.statistics.TicketStatisticsInteractor
import javax.inject.Inject

class FlightInfoLauncher @Inject constructor(
    private val baggageInteractor: zzef,
    private val baggageUpsellInteractor: TicketBaggageUpsellInteractor,
    private val router: TicketRouter,
    private val ticketDataProvider: TicketDataProvider,
    private val ticketStatistics: TicketStatisticsInteractor
) {
    /**
     * This object is built once per launcher and handed to each fragment, so the fragment reads
     * from the same TicketDataProvider this launcher received.
     */
    private val dependencies: FlightInfoComponent.Dependencies =
        object : FlightInfoComponent.Dependencies {
            override fun ticketDataProvider(): TicketDataProvider =
                this@FlightInfoLauncher.ticketDataProvider
        }

    fun showFlightInfo(segmentIndex: Int, flightIndex: Int) {
        // Baggage data is read only when the repository reports it as available. If upsell is
        // enabled, the baggage offer's info is used; otherwise the main offer's is used. A missing
        // offer or missing info gives null.
        val baggageInfos = if ((baggageInteractor.zza as BaggageInfoRepository).isBaggageInfoAvailable) {
            val ticket = ticketDataProvider.getTicket()
            val offer = if (baggageUpsellInteractor.isUpsellEnabled) {
                ticket.baggageOffer
            } else {
                ticket.mainOffer
            }

            offer?.baggageInfo?.proposalSegmentBaggageInfoList
        } else {
            null
        }
        // getOrNull turns out-of-range indices into null. For example, segmentIndex 3 on a ticket
        // with two segments gives no baggage info rather than an error.
        val baggageInfo = baggageInfos
            ?.getOrNull(segmentIndex)
            ?.flightsBaggageInfo
            ?.getOrNull(flightIndex)

        // Unlike the baggage lookup, this line indexes directly, so both indices must be valid for
        // the ticket's segments and flights.
        val flight = ticketDataProvider.getTicket().segments[segmentIndex].flights[flightIndex]
        val tripClass = ticketDataProvider.searchParams().tripClass

        ticketStatistics.statisticsTracker.trackEvent(StatisticsEvent.TicketSegmentOpen)
        ticketStatistics.resultsStatsPersistentData.flightDetailsShown = true

        // Opens the flight details as a modal bottom sheet
        val fragment = FlightInfoFragment()
        fragment.flight = flight
        fragment.tripClass = tripClass
        fragment.baggageInfo = baggageInfo
        fragment.dependencies = dependencies
        router.appRouter.openModalBottomSheet(fragment, expanded = false)
    }
}
