/*
 * Chooses the cheapest ticket that has a layover the SightseeingTransferHintDetector accepts, and
 * labels it with that layover's city and hours. detect first writes the list's fastest duration
 * and lowest price into the shared criteria object, then reads them back against remote-config
 * thresholds. Those fields therefore reflect the last list passed in.
 */
package cyvatix.flights.search.clientbadges.detectors

import cyvatix.flights.search.clientbadges.BadgeCandidate
import cyvatix.flights.search.clientbadges.BadgeDetector
import cyvatix.flights.search.clientbadges.detectors.utils.SightseeingBadgeAvailabilityCriteria
import cyvatix.flights.search.engine.model.Badge
import cyvatix.flights.search.engine.model.Ticket
import cyvatix.flights.search.transferhints.detector.SightseeingTransferHintDetector
import org.threeten.bp.Duration

/**
 * *Routes*: one of the trips has a layover that allows passengers to watch the sights of this city.
 */
internal class SightseeingBadgeDetector(
    private val sightseeingLayoverChecker: SightseeingTransferHintDetector,
    private val sightseeingCriteria: SightseeingBadgeAvailabilityCriteria
) : BadgeDetector {

    override fun detect(
        tickets: List<Ticket>
    ): BadgeCandidate? {
        // An empty ticket list fails here with IllegalStateException before any filtering.
        sightseeingCriteria.fastestTicketDuration =
            checkNotNull(tickets.minByOrNull { it.duration }) { "Ticket list must not be empty" }.duration
        sightseeingCriteria.cheapestTicketPrice =
            checkNotNull(tickets.minByOrNull { it.proposals.main.unifiedPrice }) { "Ticket list must not be empty" }
                .proposals.main.unifiedPrice

        return tickets
            .filter { ticket ->
                with(sightseeingCriteria) {
                    // The duration test depends only on the fastest ticket, so no ticket qualifies
                    // when even the fastest trip is within the configured hours. The price test
                    // allows the configured percentage above the cheapest price.
                    fastestTicketDuration > Duration.ofHours(remoteConfig.sightseeingBadgeMinTicketDurationHours)
                            && ticket.proposals.main.unifiedPrice <= cheapestTicketPrice.times(remoteConfig.sightseeingBadgePriceDiffPercent / 100 + 1)
                } && ticket.allTransfers.any { transfer -> sightseeingLayoverChecker.detect(transfer) }
            }
            .minByOrNull { it.proposals.main.unifiedPrice }
            ?.let { ticket ->
                val sightseeingTransfer = ticket.allTransfers.find { transfer -> sightseeingLayoverChecker.detect(transfer) }!!
                // The filter already required a matching transfer, so find takes the first one. A
                // missing default city name becomes empty, and hours are truncated, so a 5h50m
                // layover shows 5.
                BadgeCandidate.FullTicket(
                    badge = Badge.Client.SightseeingLayover(
                        cityName = sightseeingTransfer.origin.city.name.default.orEmpty(),
                        hours = sightseeingTransfer.duration.toHours().toInt()
                    ),
                    ticket = ticket
                )
            }
    }
}
