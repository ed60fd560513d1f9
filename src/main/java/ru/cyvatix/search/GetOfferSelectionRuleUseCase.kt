/*
 * Picks the offer selection rule: a GatesDowngradeRule when downgrade options exist with
 * downgradeOnResults set, else MinPriceRule.
 */
package ru.cyvatix.search

import cyvatix.flights.search.gatesdowngrade.usecase.GetGatesDowngradeOptionsUseCase
import ru.cyvatix.core.search.processing.offerselectionrule.GatesDowngradeRule
import ru.cyvatix.core.search.processing.offerselectionrule.MinPriceRule
import ru.cyvatix.core.search.processing.offerselectionrule.OfferSelectionRule

class GetOfferSelectionRuleUseCase(
    private val getGatesDowngradeOptions: GetGatesDowngradeOptionsUseCase,
) {

    /**
     * Null options or downgradeOnResults false yield MinPriceRule; otherwise each gate's origin
     * joins the downgrade list and MinPriceRule is passed alongside.
     */
    operator fun invoke(): OfferSelectionRule =
        getGatesDowngradeOptions()
            ?.takeIf { it.downgradeOnResults }
            ?.let { GatesDowngradeRule(gatesToDowngrade = it.gates.map { id -> id.origin }, DEFAULT_RULE) }
            ?: DEFAULT_RULE

    companion object {
        @Deprecated("Needs to be eliminated, too much logic in processing algorithms")
        private val DEFAULT_RULE = MinPriceRule
    }
}
