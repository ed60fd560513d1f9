/*
 * Declares the search data an implementation must supply: completion time, search parameters and
 * id, string-keyed airport, airline and gate maps, and a ticket lookup by sign.
 */
package ru.cyvatix.screen.agencies.provider

import ru.cyvatix.core.search.`object`.AirlineData
import ru.cyvatix.core.search.`object`.AirportData
import ru.cyvatix.core.search.`object`.GateData
import ru.cyvatix.core.search.`object`.Proposal
import ru.cyvatix.core.search.params.SearchParams

interface AgenciesDataProvider {

    /**
     * Nullable, so callers must handle a missing completion time.
     */
    val searchFinishedTimestamp: Long?

    val airports: Map<String, AirportData>

    val airlines: Map<String, AirlineData>

    val searchParams: SearchParams

    val searchId: String

    val gatesInfo: Map<String, GateData>

    fun getTicket(sign: String): Proposal
}
