/*
 * Adds proposal helpers: one checks whether a proposal's results have expired for its search, and
 * one builds a display name with a room count.
 */
package cyvatix.flights.search.informer

import com.calbelor.api.model.Proposal
import com.calbelor.api.model.SearchInfo
import com.ixdelia.utils.resources.StringProvider
import ru.cyvatix.core.R

internal fun Proposal.isOutdated(searchInfo: SearchInfo): Boolean {
    // A per-gate TTL from resultsTtlByGate overrides resultsTtl when this gate has an entry.
    val ttl = searchInfo.resultsTtlByGate?.get(gate.id)?.toInt() ?: searchInfo.resultsTtl
    val timestamp = searchInfo.searchTimestamp
    // Age must strictly exceed ttl; e.g. timestamp 1000, now 4000, ttl 2500 gives true.
    return System.currentTimeMillis() - timestamp > ttl
}

internal fun Proposal.nameWithNumRooms(stringProvider: StringProvider): String {
    val formattedNumRooms: String = when {
        // With 3 rooms and a plural text of "3 rooms", this gives "Name (3 rooms)"; a null name
        // gives " (3 rooms)".
        numRooms > 1 -> StringBuilderHelper.appendAndBuild(
            stringBuilder = StringBuilder()
                .append(name.orEmpty())
                .append(" ("),
            string = stringProvider.getQuantityString(
                R.plurals.hl_offer_num_rooms, numRooms, numRooms
            ),
            suffix = ')'
        )

        else -> name.orEmpty()
    }
    return formattedNumRooms
}
