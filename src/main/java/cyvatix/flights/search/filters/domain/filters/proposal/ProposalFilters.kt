/*
 * Builds the filters used on flight proposals: a gate group, a price range, a baggage filter and a
 * UzCard payment filter, all wrapped in one ProposalsFilterGroup whose children this group also
 * exposes. Its Creator must first record every ticket so that price bounds and baggage
 * availability are known. The group is then constructed from those creators, the gate map and the
 * presets. Filtering goes through apply(); match() is not supported.
 */
package cyvatix.flights.search.filters.domain.filters.proposal

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.base.Filter.State.NOT_AVAILABLE
import cyvatix.common.filters.serialization.base.SerializableFilterGroup
import cyvatix.common.locale.LocaleRepository
import cyvatix.flights.search.engine.model.Baggage
import cyvatix.flights.search.engine.model.Gate
import cyvatix.flights.search.engine.model.Proposal
import cyvatix.flights.search.engine.model.Ticket
import cyvatix.flights.search.filters.domain.filters.base.ProposalsFilterGroup
import cyvatix.flights.search.filters.domain.filters.utils.PaymentMethods
import cyvatix.search.shared.modelids.GateId

class ProposalFilters(
    isBaggageInfoAvailable: Boolean,
    gates: Map<GateId, Gate>,
    presets: Map<String, String>,
    localeRepository: LocaleRepository,
    priceFilterCreator: PriceFilter.Creator,
    baggageFilterCreator: BaggageFilter.Creator,
) : SerializableFilterGroup<Any, Filter<Any>>() {
    val gatesFilterGroup = GatesFilterGroup.Creator(gates).create(presets)
    /**
     * The price creator ignores presets, so none are passed.
     */
    val priceFilter: PriceFilter = priceFilterCreator.create() as PriceFilter
    val baggageFilter: BaggageFilter = baggageFilterCreator.create(presets)
    val uzcardPaymentTypeFilter = PaymentMethodFilter(PaymentMethods.UZ_CARD, gates)
    private val filters: ProposalsFilterGroup =
        ProposalsFilterGroup(listOf(gatesFilterGroup, priceFilter, baggageFilter, uzcardPaymentTypeFilter))

    init {
        // State is changed after the inner group is built; the group holds these same instances,
        // so the change reaches it.
        if (!isBaggageInfoAvailable) {
            baggageFilter.state = NOT_AVAILABLE
        }
        if (!localeRepository.isRegionEquals("UZ")) {
            uzcardPaymentTypeFilter.state = NOT_AVAILABLE
        }

        // Exposes the inner group's children as this group's own.
        @Suppress("UNCHECKED_CAST")
        childFilters = filters.childFilters as List<Filter<Any>>
    }

    override val tag: String = "ProposalFilters"

    fun apply(proposals: List<Proposal>): List<Proposal> {
        val matchers = listOf<(Proposal) -> Double>(filters::match)
        // A proposal is kept only when the inner group's score is exactly 1.0; any partial score
        // drops it.
        return proposals.filter { proposal ->
            matchers.all { it(proposal) == 1.0 }
        }
    }

    override fun match(item: Any): Double = throw NotImplementedError("Call apply() to work with the filter")

    class Creator(
        val isBaggageInfoAvailable: Boolean,
        val gates: Map<GateId, Gate>,
        val presets: Map<String, String>,
        val localeRepository: LocaleRepository,
    ) {
        val priceFilterCreator: PriceFilter.Creator = PriceFilter.Creator()
        val baggageFilterCreator: BaggageFilter.Creator = BaggageFilter.Creator()

        fun record(ticket: Ticket) {
            ticket.proposals.all
                .forEach { proposal ->
                    with(priceFilterCreator) {
                        val price = proposal.unifiedPrice.value
                        // For example, prices 120, 80 and 300 leave minValue at 80 and maxValue at
                        // 300.
                        maxValue = maxOf(maxValue, price)
                        minValue = minOf(minValue, price)
                    }
                    if (isBaggageInfoAvailable) {
                        with(baggageFilterCreator) {
                            // Once true it stays true, and the tariff scan is skipped for later
                            // proposals.
                            if (!isAvailable) {
                                isAvailable = proposal.tariffs.values.any { it.baggage is Baggage.Included }
                            }
                        }
                    }
                }
        }
    }
}
