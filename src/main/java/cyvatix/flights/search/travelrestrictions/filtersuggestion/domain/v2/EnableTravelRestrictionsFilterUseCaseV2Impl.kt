/*
 * Returns a Completable that calls notifyHeadFilterChanged on the repository when subscribed;
 * nothing runs until then.
 */
package cyvatix.flights.search.travelrestrictions.filtersuggestion.domain.v2

import cyvatix.flights.search.filters.data.FiltersRepository
import cyvatix.flights.search.travelrestrictions.filtersuggestion.domain.EnableTravelRestrictionsFilterUseCase

import io.reactivex.Completable
import io.reactivex.functions.Action
import io.reactivex.internal.operators.completable.CompletableFromAction

class EnableTravelRestrictionsFilterUseCaseV2Impl(
    private val filtersRepository: FiltersRepository,
) : EnableTravelRestrictionsFilterUseCase {

    /**
     * The action runs once per subscriber, and any exception it throws is delivered as onError.
     */
    override fun invoke(): Completable = CompletableFromAction(Action {
        filtersRepository.notifyHeadFilterChanged()
    })
}
