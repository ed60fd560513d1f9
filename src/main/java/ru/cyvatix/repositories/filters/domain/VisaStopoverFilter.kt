/*
 * Rejects proposals with any layover that the checker says needs a visa, and accepts the rest. The
 * nested Creator is fed proposals through record before create is called. It remembers whether any
 * recorded layover needs a visa and passes that flag to the filter. Without that flag, the filter
 * turns a requested AVAILABLE into NOT_AVAILABLE.
 */
package ru.cyvatix.repositories.filters.domain

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.serialization.base.SerializableFilterWithoutParams
import cyvatix.flights.search.layovers.checkers.VisaRequiredLayoverChecker
import ru.cyvatix.core.search.`object`.Proposal
import ru.cyvatix.repositories.filters.domain.base.FilterCreator

class VisaStopoverFilter(
    private val visaLayoverChecker: VisaRequiredLayoverChecker,
    private val isAvailable: Boolean,
) : SerializableFilterWithoutParams<Proposal>() {

    override val tag: String = "VisaStopoverFilter"

    /**
     * The initial value is passed through validateState because a property initializer bypasses
     * the custom setter.
     */
    override var state: Filter.State = validateState(Filter.State.AVAILABLE)
        set(value) {
            field = validateState(value)
        }

    fun validateState(value: Filter.State): Filter.State {
        return when (value) {
            // Only AVAILABLE depends on isAvailable; other states pass through unchanged.
            Filter.State.AVAILABLE -> if (isAvailable) Filter.State.AVAILABLE else Filter.State.NOT_AVAILABLE
            else -> value
        }
    }

    override fun match(item: Proposal): Double {
        // Scores 0.0 as soon as one layover needs a visa, and 1.0 otherwise, including when there
        // are no layovers.
        return if (item.allLayovers.any { visaLayoverChecker.isVisaRequired(it) }) 0.0 else 1.0
    }

    class Creator(
        private val visaLayoverChecker: VisaRequiredLayoverChecker,
    ) : FilterCreator<Proposal> {

        /**
         * The flag persists across create calls and never resets, so once it is true every later
         * filter is built as available.
         */
        private var isThereAnyVisaCountry = false

        override fun create(params: Map<String, String>?): VisaStopoverFilter {
            return VisaStopoverFilter(visaLayoverChecker, isThereAnyVisaCountry)
        }

        override fun record(data: Proposal) {
            // Once a visa layover has been found, later proposals are not scanned.
            if (!isThereAnyVisaCountry) {
                isThereAnyVisaCountry = data.segments
                    .flatMap { it.layovers }
                    .any { visaLayoverChecker.isVisaRequired(it) }
            }
        }
    }
}
