/*
 * Pins client badges to offers in a nested map keyed by proposal sign, then offer url, and
 * collects them back per proposal.
 */
package ru.cyvatix.repositories.results.badges

import cyvatix.flights.search.engine.model.Badge
import java.util.TreeSet
import ru.cyvatix.core.search.`object`.Offer
import ru.cyvatix.core.search.`object`.Proposal

class ClientBadgesRepository {

    val badges: MutableMap<String, MutableMap<Long, MutableSet<Badge.Client>>> = LinkedHashMap()

    fun allBadgesOf(proposal: Proposal): List<Badge.Client> {
        // The TreeSet merges badges from all offers in natural order, keeping each badge once.
        val badgesFromAllOffers = arrayOf<Badge.Client>().toCollection(TreeSet<Badge.Client>())
        proposal.availableOffers.forEach { offer ->
            badgesFromAllOffers.addAll(badges[proposal.sign]?.get(offer.url) ?: emptySet())
        }
        return badgesFromAllOffers.toList()
    }

    fun pinBadge(badge: Badge.Client, proposal: Proposal, offer: Offer?) {
        if (offer != null) {
            pinBadgeToOffer(badge, proposal.sign, offer.url)
        } else {
            // With no offer given, the badge is pinned to every offer in pureOffers.
            proposal.pureOffers.values.forEach { offers ->
                offers.values.forEach { offer ->
                    pinBadgeToOffer(badge, proposal.sign, offer.url)
                }
            }
        }
    }

    fun pinBadgeToOffer(badge: Badge.Client, proposalSign: String, offerId: Long) {
        // getOrPut creates missing levels, so a first pin needs no setup.
        badges
            .getOrPut(proposalSign) { mutableMapOf() }
            .getOrPut(offerId) { mutableSetOf() }
            .add(badge)
    }
}
