/*
 * Merges incoming ticket tags into the receiver list in place, appending each tag not yet present.
 * It then drops the uncertain-layover restriction whenever the forbidden-layover restriction is
 * also present. With trackChanges set, it returns one diff of added and removed tags, with tags
 * found in both cancelled out. Otherwise, or when nothing changed, it returns null.
 */
package cyvatix.flights.search.engine.processing.internal.merger

import cyvatix.flights.search.engine.model.result.diff.CollectionDiff
import cyvatix.flights.search.engine.model.tags.TicketTag
import cyvatix.flights.search.engine.processing.internal.model.diff.MutableCollectionDiff

internal fun MutableList<TicketTag>.mergeWith(source: List<TicketTag>, trackChanges: Boolean): CollectionDiff<TicketTag>? {
    var added: MutableCollectionDiff<TicketTag>? = null
    source.forEach { ticketTag ->
        if (!contains(ticketTag)) {
            if (trackChanges) {
                // The diff is created only on the first real addition, so untracked or unchanged
                // merges allocate nothing.
                if (added == null) added = MutableCollectionDiff()
                added!!.add(ticketTag)
            }
            add(ticketTag)
        }
    }

    // Uncertain layover tag should be replaced entirely by forbidden layover tag
    val uncertainLayoverRestriction = TicketTag.RESTRICTION_UNCERTAIN_LAYOVER
    var removed: MutableCollectionDiff<TicketTag>? = null
    if (contains(uncertainLayoverRestriction) && contains(TicketTag.RESTRICTION_FORBIDDEN_LAYOVER)) {
        remove(uncertainLayoverRestriction)
        if (trackChanges) {
            removed = MutableCollectionDiff(mutableListOf(uncertainLayoverRestriction))
        }
    }

    return if (trackChanges && (!added.isNullOrEmpty() || !removed.isNullOrEmpty())) {
        val addedCopy: Collection<TicketTag> = added ?: emptyList()
        val removedCopy: Collection<TicketTag> = removed ?: emptyList()
        // If source brings the uncertain tag while the receiver already has the forbidden one,
        // that tag is both added and removed. It drops out here, and the result is an empty diff
        // rather than null.
        val common = addedCopy intersect removedCopy
        MutableCollectionDiff((addedCopy + removedCopy).filterNot(common::contains).toMutableList())
    } else {
        null
    }
}
