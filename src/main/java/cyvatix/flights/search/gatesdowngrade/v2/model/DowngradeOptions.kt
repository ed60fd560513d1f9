/*
 * Gate ids plus whether the downgrade applies to results.
 */
package cyvatix.flights.search.gatesdowngrade.v2.model

import cyvatix.search.shared.modelids.GateId

data class DowngradeOptions(
    val gates: Collection<GateId>,
    val applyInResult: Boolean,
)
