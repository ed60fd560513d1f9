/*
 * Supplies search info for one ticket's search, built from the search status meta, the stored
 * start params and the user marker. On construction it subscribes to the status stream for the
 * search sign and pushes each new value into a behavior relay, so get returns the latest info. If
 * no status has arrived yet, get fetches the status once synchronously and seeds the relay with
 * the result.
 */
package cyvatix.flights.search.ticket.adapter.v2

import cyvatix.flights.search.engine.model.Marker
import cyvatix.flights.search.engine.model.SearchMeta
import cyvatix.flights.search.engine.usecase.params.GetSearchStartParamsUseCase
import cyvatix.flights.search.engine.usecase.status.GetSearchStatusUseCase
import cyvatix.flights.search.engine.usecase.status.ObserveSearchStatusUseCase
import cyvatix.flights.search.ticket.data.datasource.TicketSearchInfoDataSource
import cyvatix.flights.search.ticket.params.TicketInitialParams
import cyvatix.flights.search.ticket.params.TicketSearchInfo
import com.jakewharton.rxrelay2.BehaviorRelay
import ru.cyvatix.core.identification.UserIdentificationPrefs

internal class TicketSearchInfoDataSourceV2Impl(
    private val initialParams: TicketInitialParams,
    private val getSearchStartParams: GetSearchStartParamsUseCase,
    private val getSearchStatus: GetSearchStatusUseCase,
    observeSearchStatus: ObserveSearchStatusUseCase,
    private val userIdentificationPrefs: UserIdentificationPrefs,
) : TicketSearchInfoDataSource {

    /**
     * Holds the most recent info and stays empty until the first status is emitted or get is
     * called.
     */
    private val cache = BehaviorRelay.create<TicketSearchInfo>()

    init {
        observeSearchStatus(initialParams.searchSign)
            .map { searchStatus -> create(searchStatus.meta) }
            .doOnNext(cache::accept)
            .subscribe()
    }

    /**
     * Start params are read again on every call, while the id, finish time and request host come
     * from the given meta.
     */
    private fun create(meta: SearchMeta): TicketSearchInfo {
        val searchStartParams = getSearchStartParams(initialParams.searchSign)
        return TicketSearchInfo(
            id = meta.searchId,
            params = searchStartParams.searchParams,
            finishTimestamp = meta.terminateTimestamp,
            marker = Marker(userIdentificationPrefs.getMarker()),
            source = searchStartParams.source?.origin,
            // The host of the first request made for this search, if any was made yet.
            host = meta.requestsMeta.firstOrNull()?.requestUrl?.host,
        )
    }

    override fun get(): TicketSearchInfo {
        val value = cache.value
        return if (value != null) {
            value
        } else {
            create(getSearchStatus(initialParams.searchSign).meta)
                .also(cache::accept)
        }
    }
}
