package cyvatix.flights.search.filters.domain

/**
 * Builds the filters for the current results (both the metropolitan and the one-airport variant)
 * and stores them in the filters repository.
 */
interface CreateAndSaveFiltersUseCase {
    operator fun invoke()
}
