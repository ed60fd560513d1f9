package cyvatix.flights.search.engine.usecase.filtered

import cyvatix.flights.search.engine.repository.FilteredSearchResultRepository

internal class PostErrorFilteredSearchResultUseCase(
    private val filteredSearchResultRepository: FilteredSearchResultRepository
){

}
