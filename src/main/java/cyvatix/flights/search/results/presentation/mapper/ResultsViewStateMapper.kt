package cyvatix.flights.search.results.presentation.mapper

import cyvatix.flights.search.engine.SearchStatus
import cyvatix.flights.search.engine.model.Ticket
import cyvatix.flights.search.engine.model.result.SearchResult
import cyvatix.flights.search.filters.domain.filters.base.HeadFilter
import cyvatix.flights.search.results.presentation.viewstate.ResultsContentViewState
import cyvatix.flights.search.results.presentation.viewstate.ResultsViewState
import cyvatix.flights.search.results.ticket.model.TicketViewState
import cyvatix.flights.search.shared.searchparams.SearchParams
import cyvatix.flights.search.sorttickets.SortType
import io.reactivex.Single

/**
 * Puts the results screen state together from its parts; each part has its own mapper, which
 * callers may also use directly.
 */
class ResultsViewStateMapper(
    val toolbarViewStateMapper: ToolbarViewStateMapper,
    val ticketViewStateMapper: TicketViewStateMapper,
    val metropolitanViewStateMapper: MetropolitanViewStateMapper,
    val clearFiltersAndSortViewStateMapper: ClearFiltersAndSortViewStateMapper,
    val ticketPlaceholdersViewStateMapper: TicketPlaceholdersViewStateMapper,
    val errorViewStateMapper: ErrorViewStateMapper,
    val noTicketsViewStateMapper: NoTicketsViewStateMapper,
) {

    /**
     * The whole screen: toolbar (route, dates, passengers), the given list elements, the
     * clear-filters-or-sort block and the progress bar.
     *
     * Both results are null while nothing has been loaded; the list then holds the ticket
     * placeholders. Filters can be opened once the search has found tickets, and the progress bar
     * shows while results keep arriving.
     */
    fun buildFullViewState(
        searchParams: SearchParams,
        searchStatus: SearchStatus,
        filteredSearchResult: SearchResult?,
        searchResult: SearchResult?,
        filter: HeadFilter<*>?,
        sortType: SortType,
        ticketPlaceholdersViewStates: List<Any>,
    ): Single<ResultsViewState> {
        val areFiltersEnabled = filter != null && searchResult != null && searchResult.tickets.isNotEmpty()
        val isSearchRunning = searchStatus !is SearchStatus.Finished &&
            searchStatus !is SearchStatus.Cancelled &&
            searchStatus !is SearchStatus.Error
        val clearFiltersAndSortState = clearFiltersAndSortViewStateMapper.map(
            filter = filter,
            sortType = sortType,
            searchResult = searchResult,
            filteredSearchResult = filteredSearchResult
        )
        return toolbarViewStateMapper.map(searchParams)
            .map { toolbarState ->
                ResultsViewState(
                    content = ResultsContentViewState.Elements(ticketPlaceholdersViewStates),
                    areFiltersEnabled = areFiltersEnabled,
                    toolbarState = toolbarState,
                    clearFiltersAndSortState = clearFiltersAndSortState,
                    isLoadingBarVisible = isSearchRunning && searchResult != null
                )
            }
    }

    fun map(ticket: Ticket, searchParams: SearchParams, searchStatus: SearchStatus): TicketViewState =
        ticketViewStateMapper.map(ticket, searchParams, searchStatus)
}
