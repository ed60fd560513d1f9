/*
 * Adapts results from the newer search engine to the older data types, always keyed by the search
 * sign from the initial params. Airport, airline and gate maps are converted through mappers and
 * cached by a property delegate, which remaps only when the filtered result's id changes. Search
 * params are converted once at construction. The status and ticket lookups query the use cases on
 * each access.
 */
package ru.cyvatix.screen.agencies.provider

import cyvatix.flights.search.engine.config.SearchConfig
import cyvatix.flights.search.engine.model.result.SearchResult
import cyvatix.flights.search.engine.model.result.SearchResultId
import cyvatix.search.shared.modelids.TicketSign
import cyvatix.flights.search.engine.usecase.filtered.GetFilteredSearchResultUseCase
import cyvatix.flights.search.engine.usecase.params.GetSearchStartParamsUseCase
import cyvatix.flights.search.engine.usecase.status.GetSearchStatusUseCase
import cyvatix.flights.search.legacymigrationutils.mapper.LegacyAirlinesMapper
import cyvatix.flights.search.legacymigrationutils.mapper.LegacyAirportsMapper
import cyvatix.flights.search.legacymigrationutils.mapper.LegacyGatesMapper
import cyvatix.flights.search.legacymigrationutils.mapper.LegacyTicketMapper
import cyvatix.flights.search.legacymigrationutils.toV1
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import okio.getTimeUTC
import ru.cyvatix.core.search.`object`.AirlineData
import ru.cyvatix.core.search.`object`.AirportData
import ru.cyvatix.core.search.`object`.GateData
import ru.cyvatix.core.search.`object`.Proposal
import ru.cyvatix.core.search.params.SearchParams
import ru.cyvatix.screen.agencies.params.ResultsAgenciesInitialParams

class AgenciesDataProviderV2Impl(
    private val initialParams: ResultsAgenciesInitialParams,
    private val getFilteredSearchResult: GetFilteredSearchResultUseCase,
    private val getSearchStatus: GetSearchStatusUseCase,
    getSearchStartParams: GetSearchStartParamsUseCase,
    private val searchConfig: SearchConfig,
    private val ticketMapper: LegacyTicketMapper,
    airportsMapper: LegacyAirportsMapper,
    airlinesMapper: LegacyAirlinesMapper,
    gatesMapper: LegacyGatesMapper
) : AgenciesDataProvider {

    /**
     * Each delegate keeps its own cache, so the three maps are refreshed independently, each on
     * its next read after the filtered result's id changes.
     */
    override val airports: Map<String, AirportData> by SignedMappedCache(
        valueProvider = { it.airports },
        mapper = airportsMapper::invoke,
    )

    override val airlines: Map<String, AirlineData> by SignedMappedCache(
        valueProvider = { it.carriers },
        mapper = airlinesMapper::invoke,
    )

    override val gatesInfo: Map<String, GateData> by SignedMappedCache(
        valueProvider = { it.gates },
        mapper = gatesMapper::invoke,
    )

    /**
     * Evaluated once during construction; this property never queries the start params again
     * afterwards.
     */
    override val searchParams: SearchParams = getSearchStartParams(initialParams.searchSign).toV1(searchConfig)

    /**
     * Null when the status meta has no terminate timestamp; otherwise getTimeUTC converts it to a
     * Long.
     */
    override val searchFinishedTimestamp: Long?
        get() = getSearchStatus(initialParams.searchSign).meta.terminateTimestamp?.getTimeUTC()

    /**
     * Throws IllegalStateException if the status has no search id yet; otherwise returns that id's
     * origin string.
     */
    override val searchId: String
        get() = checkNotNull(getSearchStatus(initialParams.searchSign).meta.searchId).origin

    override fun getTicket(sign: String): Proposal {
        val result = getFilteredSearchResult(initialParams.searchSign)
        // The raw string is wrapped in TicketSign to compare it with each ticket's signature. Only
        // tickets in the filtered result can match, and a miss throws before the mapper runs.
        return ticketMapper.invoke(checkNotNull(result.tickets.find { it.signature == TicketSign(sign) }) {
            "Can't find ticket $sign"
        })
    }

    // Recomputes the mapped value only when the filtered search result changes
    private class SignedMappedCache<V2, V1>(
        private val valueProvider: (SearchResult) -> V2,
        private val mapper: (V2) -> V1,
    ) : ReadOnlyProperty<AgenciesDataProviderV2Impl, V1> {

        /**
         * Id of the result that the cached value was built from; null until the first read.
         */
        private var resultId: SearchResultId? = null
        private var value: V1? = null

        override operator fun getValue(thisRef: AgenciesDataProviderV2Impl, property: KProperty<*>): V1 {
            val signedResult = thisRef.getFilteredSearchResult(thisRef.initialParams.searchSign)
            // The filtered result is fetched on every read, but mapping reruns only on a new id.
            // For example, two reads on the same id map once, and a third read with a different id
            // maps again.
            if (resultId == null || resultId != signedResult.id) {
                resultId = signedResult.id
                value = mapper(valueProvider(signedResult))
            }
            // value is assigned whenever resultId is, so this check passes after the block above.
            // It throws IllegalArgumentException only if the mapper itself returned null.
            return requireNotNull(value)
        }
    }
}
