/*
 * Adapts the newer search engine's results to the legacy ticket data interface. The search sign
 * and ticket sign from the initial params select a search result and a ticket within it, and the
 * legacy mappers convert them to V1 objects. Airports, airlines and gates come from delegated
 * properties that re-map only when the filtered search result's id changes. Observing, changing,
 * tags and filtered tickets return empty values or do nothing.
 */
package cyvatix.flights.search.ticket.adapter.v2.data

import cyvatix.flights.search.engine.config.SearchConfig
import cyvatix.flights.search.engine.model.result.SearchResult
import cyvatix.flights.search.engine.model.result.SearchResultId
import cyvatix.flights.search.engine.model.tags.SearchTag
import cyvatix.flights.search.engine.usecase.filtered.GetFilteredSearchResultUseCase
import cyvatix.flights.search.engine.usecase.params.GetSearchStartParamsUseCase
import cyvatix.flights.search.legacymigrationutils.mapper.LegacyAirlinesMapper
import cyvatix.flights.search.legacymigrationutils.mapper.LegacyAirportsMapper
import cyvatix.flights.search.legacymigrationutils.mapper.LegacyGatesMapper
import cyvatix.flights.search.legacymigrationutils.mapper.LegacyTicketMapper
import cyvatix.flights.search.legacymigrationutils.toV1
import cyvatix.flights.search.ticket.data.dataprovider.TicketDataProvider
import cyvatix.flights.search.ticket.params.TicketInitialParams
import io.reactivex.Observable
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import ru.cyvatix.core.search.`object`.AirlineData
import ru.cyvatix.core.search.`object`.AirportData
import ru.cyvatix.core.search.`object`.GateData
import ru.cyvatix.core.search.`object`.Proposal
import ru.cyvatix.core.search.params.SearchParams

/**
 * The three legacy place and carrier mappers are plain constructor parameters, captured only by
 * the caching delegates below.
 */
class LegacyTicketDataProvider(
  private val ticketInitialParams: TicketInitialParams,
  private val getFilteredSearchResult: GetFilteredSearchResultUseCase,
  private val legacyTicketMapper: LegacyTicketMapper,
  private val getSearchStartParams: GetSearchStartParamsUseCase,
  private val searchConfig: SearchConfig,
  airportsMapper: LegacyAirportsMapper,
  airlinesMapper: LegacyAirlinesMapper,
  gatesMapper: LegacyGatesMapper
) : TicketDataProvider {

  override fun searchParams(): SearchParams = getSearchStartParams(ticketInitialParams.searchSign).toV1(searchConfig)

  override fun observeTicket(ticketSign: String): Observable<Proposal> = Observable.empty()

  override fun changeTicket(ticketSign: String) {}

  /**
   * Re-reads the filtered result on every call and matches the ticket by signature. When nothing
   * matches it throws IllegalStateException, and the message carries the search sign.
   */
  override fun getTicket(): Proposal {
    val searchResult = getFilteredSearchResult(ticketInitialParams.searchSign)
    val ticketSign = ticketInitialParams.ticketSign
    return searchResult.tickets
      .firstOrNull { it.signature == ticketSign }
      ?.let { legacyTicketMapper(it) }
      ?: error("Can't find ticket ${ticketInitialParams.searchSign}")
  }

  override fun searchTags(): List<SearchTag> = emptyList()

  override fun filteredTickets(): List<Proposal> = emptyList()

  /** Returns new map only on new searchResultId */
  private class SignedMappedCache<V2, V1>(
    private val valueProvider: (SearchResult) -> V2,
    private val mapper: (V2) -> V1
  ) : ReadOnlyProperty<LegacyTicketDataProvider, V1> {

    // Id of the result the cached value was built from; it is null before the first read, so the
    // first access always maps.
    private var resultId: SearchResultId? = null
    private var value: V1? = null

    // Fetches the current filtered result on every read, so the cache saves mapping but not the
    // use-case call. For reads on result ids 7, 7, 8 the mapper runs twice.
    override fun getValue(thisRef: LegacyTicketDataProvider, property: KProperty<*>): V1 {
      val searchResult = thisRef.getFilteredSearchResult(thisRef.ticketInitialParams.searchSign)

      if (resultId != searchResult.id) {
        resultId = searchResult.id
        value = mapper(valueProvider(searchResult))
      }
      // value is assigned whenever resultId is, so this fails only if the mapper itself produced
      // null.
      return requireNotNull(value)
    }
  }

  /**
   * Each of the three delegates keeps its own id and value, so each one fetches the filtered
   * result on its own.
   */
  private val airports by SignedMappedCache({ it.airports }, airportsMapper::invoke)

  private val airlines by SignedMappedCache({ it.carriers }, airlinesMapper::invoke)

  private val gates by SignedMappedCache({ it.gates }, gatesMapper::invoke)

  override fun airports(): Map<String, AirportData> = airports

  override fun airlines(): Map<String, AirlineData> = airlines

  override fun gatesInfo(): Map<String, GateData> = gates
}
