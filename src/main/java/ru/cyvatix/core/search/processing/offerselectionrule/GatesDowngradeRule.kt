package ru.cyvatix.core.search.processing.offerselectionrule

import ru.cyvatix.core.search.`object`.Offer

/**
 * Leaves the offers of the downgraded gates out when choosing; only when every offer comes from
 * such a gate does the fallback rule choose among all of them.
 */
class GatesDowngradeRule(
    val gatesToDowngrade: List<String>,
    private val fallbackRule: OfferSelectionRule,
) : OfferSelectionRule {

    override fun applyTo(offers: Map<String, Map<String, Offer>>?): Offer? {
        val allOffers = offers.orEmpty()
        val preferred = allOffers.filterKeys { gateId -> gateId !in gatesToDowngrade }
        return fallbackRule.applyTo(preferred) ?: fallbackRule.applyTo(allOffers)
    }
}
