/*
 * Keeps proposals that have a sightseeing layover, judged by the injected checker against the
 * departure country. The Creator is built with the same checker and country and records proposals
 * until one qualifies. It then passes that availability to the filter, which uses it when
 * resolving its state.
 */
package ru.cyvatix.repositories.filters.domain

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.base.Filter.State.AVAILABLE
import cyvatix.common.filters.base.Filter.State.NOT_AVAILABLE
import cyvatix.common.filters.base.Filter.State.NOT_INITIALIZED
import cyvatix.common.filters.serialization.base.SerializableFilterWithoutParams
import cyvatix.flights.search.layovers.checkers.SightseeingLayoverChecker
import ru.cyvatix.core.search.`object`.Proposal
import ru.cyvatix.repositories.filters.domain.base.FilterCreator

class SightseeingLayoverFilter(
    private val sightseeingLayoverChecker: SightseeingLayoverChecker,
    private val departureCountry: String,
    private val isAvailable: Boolean
) : SerializableFilterWithoutParams<Proposal>() {

    override val tag: String = "SightseeingLayoverFilter"

    /**
     * The initializer writes NOT_INITIALIZED directly. The init block at the end of the class then
     * assigns AVAILABLE through this setter, which works there because isAvailable is a
     * constructor property that is already set.
     */
    override var state: Filter.State = NOT_INITIALIZED
        set(value) {
            // the state with ordinal 2 is resolved against the collected availability
            field = when {
                value.ordinal != 2 -> value
                isAvailable -> AVAILABLE
                else -> NOT_AVAILABLE
            }
        }

    override fun match(item: Proposal): Double {
        // Uses the layovers of the whole proposal rather than of one segment, so one qualifying
        // layover anywhere makes it pass.
        val layovers = item.allLayovers
        return if (sightseeingLayoverChecker.hasSightseeingLayover(layovers, departureCountry)) 1.0 else 0.0
    }

    class Creator(
        private val sightseeingLayoverChecker: SightseeingLayoverChecker,
        private val departureCountry: String
    ) : FilterCreator<Proposal> {

        private var available: Boolean = false

        override fun create(params: Map<String, String>?): SightseeingLayoverFilter {
            return SightseeingLayoverFilter(
                sightseeingLayoverChecker = sightseeingLayoverChecker,
                departureCountry = departureCountry,
                isAvailable = available
            )
        }

        override fun record(data: Proposal) {
            // The flag is sticky once true: checking stops after the first qualifying proposal,
            // and a later proposal cannot reset it.
            if (this.available) return
            this.available = sightseeingLayoverChecker.hasSightseeingLayover(data.allLayovers, departureCountry)
        }
    }

    init {
        state = AVAILABLE
    }
}
