/*
 * Builds the results screen state from search, filter, sorting and banner use cases through
 * ResultsViewStateMapper. buildLoading reads the search params, current filter, sorting type and
 * search status for a sign. It pairs them with fixed ticket placeholders and lets the mapper
 * assemble the full state as a Single.
 */
package cyvatix.flights.search.results.presentation

import cyvatix.flights.search.engine.model.Badge
import cyvatix.flights.search.engine.model.SearchSign
import cyvatix.flights.search.engine.usecase.filtered.GetFilteredSearchResultUseCase
import cyvatix.flights.search.engine.usecase.params.GetSearchParamsUseCase
import cyvatix.flights.search.engine.usecase.result.GetSearchResultUseCase
import cyvatix.flights.search.engine.usecase.status.GetSearchStatusUseCase
import cyvatix.flights.search.filters.domain.GetFiltersOrNullUseCase
import cyvatix.flights.search.results.banner.domain.usecase.GetBannerUseCase
import cyvatix.flights.search.results.presentation.mapper.ResultsViewStateMapper
import cyvatix.flights.search.results.presentation.viewstate.ResultsViewState
import cyvatix.flights.search.results.presentation.viewstate.TicketPlaceholderViewState
import cyvatix.flights.search.sorttickets.domain.GetSortingTypeUseCase
import io.reactivex.Single

internal class ResultsViewStateBuilder(
    val viewStateMapper: ResultsViewStateMapper,
    val getPureSearchResult: GetSearchResultUseCase,
    val getFilteredSearchResult: GetFilteredSearchResultUseCase,
    val getSearchStatus: GetSearchStatusUseCase,
    val getSearchParams: GetSearchParamsUseCase,
    val getCurrentFilter: GetFiltersOrNullUseCase,
    val getSortingType: GetSortingTypeUseCase,
    val getBanner: GetBannerUseCase,
) {

    /**
     * The use case reads run at call time, before the returned Single is subscribed, so the state
     * reflects the values current when this is called.
     */
    fun buildLoading(sign: SearchSign): Single<ResultsViewState> {
        val searchParams = getSearchParams.invoke(sign)
        val filter = getCurrentFilter.invoke()
        val sortingType = getSortingType.invoke()
        val searchStatus = getSearchStatus.invoke(sign)
        val placeholdersMapper = viewStateMapper.ticketPlaceholdersViewStateMapper
        // 15 placeholder tickets; only the first one shows the "cheapest" badge
        val ticketPlaceholdersViewStates = List(15) { index ->
            val badge = placeholdersMapper.badgeViewStateMapper.map(Badge.Client.Cheapest, true)
            // takeIf returns the badge only for index 0, so placeholders 1 to 14 get null; passing
            // the segment count sizes each placeholder, for example giving two segment rows for a
            // two-segment search.
            TicketPlaceholderViewState(badge.takeIf { index == 0 }, searchParams.segments.size)
        }
        // Both result arguments are null because nothing has loaded yet, so the mapper builds the
        // state from params, status, filter, sorting and placeholders alone.
        return viewStateMapper.buildFullViewState(
            searchParams = searchParams,
            searchStatus = searchStatus,
            searchResult = null,
            filteredSearchResult = null,
            filter = filter,
            sortType = sortingType,
            ticketPlaceholdersViewStates = ticketPlaceholdersViewStates
        )
    }
}
