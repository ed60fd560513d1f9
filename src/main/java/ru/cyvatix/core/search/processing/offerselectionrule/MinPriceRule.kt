package ru.cyvatix.core.search.processing.offerselectionrule

import ru.cyvatix.core.search.`object`.Offer

/**
 * The cheapest offer by unified price; on equal prices the first one in gate order.
 */
object MinPriceRule : OfferSelectionRule {
    override fun applyTo(offers: Map<String, Map<String, Offer>>?): Offer? =
        offers.orEmpty().values
            .flatMap { it.values }
            .minByOrNull { it.unifiedPrice }
}
