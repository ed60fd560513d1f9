/*
 * Filters tickets by whether their tags mark travel restrictions as uncertain or unreliable.
 * Tickets with neither flag score 1.0 and all others score 0.0. Whether the filter is offered
 * depends on the restrictions distribution for the search origin, which is checked inside the
 * state setter.
 */
package cyvatix.flights.search.filters.domain.filters.ticket

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.serialization.base.SerializableFilterWithoutParams
import cyvatix.flights.search.engine.model.SearchSign
import cyvatix.flights.search.engine.model.Ticket
import cyvatix.flights.search.travelrestrictions.distribution.DetectIfTicketUncertainUseCase
import cyvatix.flights.search.travelrestrictions.distribution.DetectIfTicketUnreliableUseCase
import com.google.android.gms.internal.ads.ExtractTicketsRestrictionsDistributionUseCase

class TravelRestrictionsReliableFilter(
    val searchSign: SearchSign,
    val extractTicketsRestrictionsDistribution: ExtractTicketsRestrictionsDistributionUseCase,
    val detectIfTicketUncertain: DetectIfTicketUncertainUseCase,
    val detectIfTicketUnreliable: DetectIfTicketUnreliableUseCase
) : SerializableFilterWithoutParams<Ticket>() {

    override val tag: String = "TravelRestrictionsReliableFilter"

    /**
     * Every assignment runs this setter, including the one in init, so the stored value can differ
     * from the one assigned.
     */
    override var state: Filter.State = Filter.State.NOT_INITIALIZED
        set(value) {
            var filterState: Filter.State = value

            // The third state triggers a check of the restrictions distribution for this search
            if (value.ordinal == 2) {
                val ticketsRestrictionsDistribution = extractTicketsRestrictionsDistribution(searchSign.origin)
                if (ticketsRestrictionsDistribution == null) {
                    filterState = Filter.State.NOT_AVAILABLE
                } else {
                    val good = ticketsRestrictionsDistribution.good
                    val uncertain = ticketsRestrictionsDistribution.uncertain
                    val unreliable = ticketsRestrictionsDistribution.unreliable

                    // The filter is offered only when both good and flagged tickets are counted.
                    // For example, good 4, uncertain 0, unreliable 0 gives NOT_AVAILABLE, as does
                    // good 0 with any other counts, while good 4, uncertain 1, unreliable 0 gives
                    // AVAILABLE.
                    filterState = if (good <= 0 || (uncertain + unreliable <= 0)) {
                        Filter.State.NOT_AVAILABLE
                    } else {
                        Filter.State.AVAILABLE
                    }
                }
            }
            field = filterState
        }

    init {
        state = Filter.State.AVAILABLE
    }

    override fun match(item: Ticket): Double {
        val tags = item.tags
        val uncertain = detectIfTicketUncertain.invoke(tags)
        val unreliable = detectIfTicketUnreliable.invoke(tags)

        // Either flag alone makes the ticket a non-match.
        return if (uncertain || unreliable) {
            0.0
        } else {
            1.0
        }
    }
}
