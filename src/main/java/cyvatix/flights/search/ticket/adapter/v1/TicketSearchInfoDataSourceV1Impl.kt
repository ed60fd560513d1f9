/*
 * Supplies the current TicketSearchInfo, kept in a BehaviorRelay. From construction on, the relay
 * is refilled from the search data stream, one new info per emitted search. get returns the latest
 * value, or builds one without a search id or finish time and stores it. create reads the search
 * params afresh on each call, so every info reflects the params at the moment it was built.
 */
package cyvatix.flights.search.ticket.adapter.v1

import cyvatix.flights.search.legacymigrationutils.toV2
import cyvatix.flights.search.ticket.data.datasource.TicketSearchInfoDataSource
import cyvatix.flights.search.ticket.params.TicketSearchInfo
import com.jakewharton.rxrelay2.BehaviorRelay
import org.threeten.bp.Clock
import org.threeten.bp.Instant
import ru.cyvatix.core.identification.UserIdentificationPrefs
import ru.cyvatix.repositories.searching.SearchDataRepository
import ru.cyvatix.repositories.searching.params.SearchParamsRepository
import cyvatix.flights.search.engine.model.Marker
import cyvatix.search.shared.modelids.SearchId

class TicketSearchInfoDataSourceV1Impl(
    private val searchParamsRepository: SearchParamsRepository,
    private val userIdentificationPrefs: UserIdentificationPrefs,
    searchDataRepository: SearchDataRepository,
) : TicketSearchInfoDataSource {

    /**
     * Stays empty until the stream emits or get is first called.
     */
    private val cache = BehaviorRelay .create<TicketSearchInfo>()

    init {
        // The subscription starts in the constructor, and its Disposable is not kept.
        searchDataRepository
            .searchDataStream
            .map { create(it.searchId, it.searchCompletionTime) }
            .doOnNext(cache::accept)
            .subscribe()
    }

    override fun get(): TicketSearchInfo {
        // The fallback is stored, so later calls reuse it until the stream emits a real search.
        return cache.value ?: create(null, null).also(cache::accept)
    }

    fun create(searchId: String?, searchCompletionTime: Long?): TicketSearchInfo {
        val searchParams = searchParamsRepository.get()
        val searchInfo = TicketSearchInfo(
            id = searchId?.let(::SearchId),
            params = searchParams.toV2(),
            finishTimestamp = searchCompletionTime
                ?.takeIf { it != 0L }
                ?.let { Instant.ofEpochMilli(it).atZone(Clock.systemDefaultZone().zone).toLocalDateTime() },
            marker = Marker(userIdentificationPrefs.marker),
            source = searchParams.source,
            host = searchParams.host,
        )
        return searchInfo
    }
}
