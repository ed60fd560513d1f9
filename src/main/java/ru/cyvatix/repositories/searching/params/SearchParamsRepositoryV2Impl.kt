/*
 * Builds the search params again on every get() instead of storing them. It reads the last started
 * search sign, turns it into start params through the use case, and converts those to the V1
 * SearchParams type using a config provider taken from the global search service component.
 */
package ru.cyvatix.repositories.searching.params

import cyvatix.flights.search.engine.configuration.SearchApiImpl
import cyvatix.flights.search.engine.configuration.internal.di.DaggerSearchResultComponent
import cyvatix.flights.search.engine.repository.LastStartedSearchSignRepository
import cyvatix.flights.search.engine.usecase.params.GetSearchStartParamsUseCase
import cyvatix.flights.search.legacymigrationutils.toV1
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset
import ru.cyvatix.core.search.params.SearchParams

class SearchParamsRepositoryV2Impl(
    private val lastStartedSearchSignRepository: LastStartedSearchSignRepository,
    private val getSearchStartParams: GetSearchStartParamsUseCase
) : SearchParamsRepository {

    override var useMetropolySearchParams: Boolean = false // Only stored; get() does not use it

    override fun get(): SearchParams {
        val searchSign = lastStartedSearchSignRepository.get()
        val signParams = getSearchStartParams(searchSign)

        return signParams.toV1(
            (SearchApiImpl.searchServiceComponent as DaggerSearchResultComponent.SearchServiceComponentImpl)
                .provideSearchConfigProvider.get()
        )
    }

    /**
     * Returns the current UTC time in epoch seconds on every read, not a recorded search finish
     * time.
     */
    override val searchTimeOfLastSearch: Long
        get() = LocalDateTime.now().toEpochSecond(ZoneOffset.UTC)
}
