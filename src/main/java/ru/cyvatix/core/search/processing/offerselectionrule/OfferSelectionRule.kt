package ru.cyvatix.core.search.processing.offerselectionrule

import ru.cyvatix.core.search.`object`.Offer

/**
 * Picks the offer that represents a ticket (its shown price) among the ticket's offers, given as
 * gate id -> offer key -> offer. Null when there is none.
 */
interface OfferSelectionRule {
    fun applyTo(offers: Map<String, Map<String, Offer>>?): Offer?
}
