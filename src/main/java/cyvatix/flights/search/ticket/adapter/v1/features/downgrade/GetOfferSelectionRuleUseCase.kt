/*
 * Chooses the offer selection rule for a search: a gates downgrade rule built from the configured
 * gate origins when downgrade options exist, otherwise plain minimum price.
 */
package cyvatix.flights.search.ticket.adapter.v1.features.downgrade

import cyvatix.flights.search.gatesdowngrade.usecase.GetGatesDowngradeOptionsUseCase
import ru.cyvatix.core.search.processing.offerselectionrule.GatesDowngradeRule
import ru.cyvatix.core.search.processing.offerselectionrule.MinPriceRule
import ru.cyvatix.core.search.processing.offerselectionrule.OfferSelectionRule

class GetOfferSelectionRuleUseCase(
    private val getGatesDowngradeOptions: GetGatesDowngradeOptionsUseCase,
) {

    operator fun invoke(): OfferSelectionRule {
        val options = getGatesDowngradeOptions()
        // Null options yield MinPriceRule itself; otherwise the gates' origins go into
        // GatesDowngradeRule together with MinPriceRule as its second argument.
        return options?.let { GatesDowngradeRule(it.gates.map { it.origin }, DEFAULT_RULE) } ?: DEFAULT_RULE
    }

    companion object {
        private val DEFAULT_RULE = MinPriceRule
    }
}
