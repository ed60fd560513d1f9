/*
 * Orders proposals by the priority of the badge at one fixed position in each proposal's badge
 * list, with lower numbers first.
 */
package ru.cyvatix.sort.domain.comparator

import cyvatix.flights.search.engine.model.Badge
import ru.cyvatix.core.search.`object`.Proposal
import ru.cyvatix.search.badges.BadgesInteractor

class BadgeComparator(
    private val badgesInteractor: BadgesInteractor,
    private val index: Int
) : Comparator<Proposal> {

    /**
     * A missing badge counts as Int.MAX_VALUE, so a proposal with priority 3 there sorts before
     * one with no badge.
     */
    private val comparator = compareBy<Badge.Client?> { it?.priority ?: Int.MAX_VALUE }

    private val Proposal.badge: Badge.Client?
        get() = badgesInteractor.allBadgesOf(this).getOrNull(index)

    override fun compare(proposal1: Proposal, proposal2: Proposal): Int {
        val badge1 = proposal1.badge
        val badge2 = proposal2.badge
        return comparator.compare(badge1, badge2)
    }
}
