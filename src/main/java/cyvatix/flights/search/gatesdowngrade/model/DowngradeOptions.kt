/*
 * Gate ids to downgrade, and whether results sorting considers it.
 */
package cyvatix.flights.search.gatesdowngrade.model

import cyvatix.search.shared.modelids.GateId

data class DowngradeOptions(
    val gates: List<GateId>,
    val downgradeOnResults: Boolean
)
