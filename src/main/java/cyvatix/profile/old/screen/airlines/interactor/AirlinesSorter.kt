/*
 * Stateless RxJava map step that orders airline view models with AirlinesByNameComparator;
 * sortedWith returns a new list and keeps equal items in their input order.
 */
package cyvatix.profile.old.screen.airlines.interactor

import cyvatix.profile.old.screen.airlines.model.AirlineViewModel

import io.reactivex.functions.Function

object AirlinesSorter
    : Function<List<@JvmSuppressWildcards AirlineViewModel>,
                List<@JvmSuppressWildcards AirlineViewModel>> {

    override fun apply(airlines: List<@JvmSuppressWildcards AirlineViewModel>)
    : List<AirlineViewModel> {
        return airlines.sortedWith(AirlinesByNameComparator())
    }

}
