/*
 * Runs the airport/metropolis filter swap as a single Rx chain that does nothing until subscribed.
 * SwapResultsFiltersCallable changes the filters and returns the resulting metropolis flag.
 * SwapFunction stores that flag on the search params repository and re-filters the results with
 * the current head filter. The object it returns is then treated as the Completable the caller
 * waits on. No scheduler is set here, so the work runs on the subscribing thread unless the caller
 * adds subscribeOn.
 */
package ru.cyvatix.screen.results.domain

import cyvatix.flights.search.filters.data.FiltersRepository
import cyvatix.flights.search.filters.domain.SwapMetropolisFiltersUseCase
import cyvatix.flights.search.filters.domain.filters.base.HeadFilter
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.Function
import ru.cyvatix.core.search.`object`.Proposal
import ru.cyvatix.repositories.results.SearchResultsRepository
import ru.cyvatix.repositories.searching.params.SearchParamsRepository
import java.util.concurrent.Callable

class SwapAirportFiltersInteractor(
    private val filtersRepository: FiltersRepository,
    private val swapMetropolisFilters: SwapMetropolisFiltersUseCase,
    private val searchParamsRepository: SearchParamsRepository,
    private val resultsRepository: SearchResultsRepository,
) {
    /**
     * Switches the results between the searched airports and all airports of their cities
     * (metropolitan areas): clears the filters, swaps the airport filters, and filters the
     * results again with the search params to match.
     */
    fun swap(): Completable =
        Single.fromCallable(SwapResultsFiltersCallable(this))
            .map(SwapFunction(this))
            .flatMapCompletable { it as Completable }

    internal class SwapResultsFiltersCallable(private val owner: SwapAirportFiltersInteractor) :
        Callable<Boolean> {
        /**
         * The order matters. Resetting first means the swap starts from cleared filters, and
         * isMetropolis is read after the swap, so it reflects the new mode.
         */
        override fun call(): Boolean {
            (owner.filtersRepository.get() as HeadFilter<Proposal>).reset()
            owner.swapMetropolisFilters()
            return owner.filtersRepository.isMetropolis()
        }
    }

    internal class SwapFunction(private val owner: SwapAirportFiltersInteractor) :
        Function<Boolean, Any> {
        override fun apply(isMetropolis: Boolean): Any {
            // The flag is set before filterWith is called, so the params repository is already
            // switched when the re-filtering starts.
            owner.searchParamsRepository.useMetropolySearchParams = isMetropolis
            return owner.resultsRepository.filterWith(owner.filtersRepository.get() as HeadFilter<Proposal>)
        }
    }
}
