/*
 * Prunes each proposal's offers down to those with included baggage, and passes a proposal only if
 * some offer remains. The Creator scans every recorded proposal's pureOffers for distinct bag
 * types, and create marks the filter available only if more than one type was seen. create can
 * also apply a "filter_baggage" flag from the given params.
 */
package ru.cyvatix.repositories.filters.domain

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.serialization.base.SerializableFilterWithoutParams
import ru.cyvatix.core.search.`object`.BaggageInfo
import ru.cyvatix.core.search.`object`.Offer
import ru.cyvatix.core.search.`object`.Proposal
import ru.cyvatix.repositories.filters.domain.base.FilterCreator
import timber.log.Timber

class BaggageFilter(isAvailable: Boolean) : SerializableFilterWithoutParams<Proposal>() {

    override val tag: String = "BaggageFilter"
    override var state: Filter.State = if (isAvailable) Filter.State.AVAILABLE else Filter.State.NOT_AVAILABLE

    /**
     * The offers map is changed in place, so matching removes offers from the proposal itself.
     */
    public override fun match(item: Proposal): Double {
        val offers = item.offers
        // Drop offers without included baggage, then gates left with no offers
        offers.values.removeAll { gateOffers ->
            gateOffers.values.removeAll(BaggageNotIncludedOffer)
            gateOffers.isEmpty()
        }
        item.offers = offers
        return if (item.offers.isNotEmpty()) 1.0 else 0.0
    }

    class Creator : FilterCreator<Proposal> {
        var bagTypes: HashSet<BaggageInfo.Type> = HashSet()

        override fun record(data: Proposal) {
            // Collection stops once two types are known, since create only checks size > 1; e.g.
            // {BAGGAGE_INCLUDED} plus NO_BAGGAGE_INFO gives size 2.
            if (bagTypes.size <= 1) {
                bagTypes.addAll(ArrayList<Offer>().apply {
                    data.pureOffers.values.forEach { addAll(it.values) }
                }.map { it.baggageInfo.baggageInfo?.bagsType ?: BaggageInfo.Type.NO_BAGGAGE_INFO })
            }
        }

        override fun create(params: Map<String, String>?): BaggageFilter {
            // Proposals that all share one bag type, or that have no offers, produce a
            // NOT_AVAILABLE filter.
            val filter = BaggageFilter(bagTypes.size > 1)

            params?.let {
                try {
                    // toBoolean yields true only for "true" in any case; a missing key gives null
                    // and leaves params untouched.
                    val filterEnabled = params["filter_baggage"]?.toBoolean()
                    filterEnabled?.let {
                        if (filter.initialParams != null) {
                            filter.params = filterEnabled
                        }
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }

            return filter
        }
    }
}
