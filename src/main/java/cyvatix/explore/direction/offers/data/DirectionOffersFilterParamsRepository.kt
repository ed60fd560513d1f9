/*
 * Holds the offers filter parameters in a BehaviorRelay that starts with the constructor's two
 * flags and no selected days, and publishes each update to subscribers. availableDays sits outside
 * the relay and is marked volatile, so a write on one thread is seen by readers on others.
 */
package cyvatix.explore.direction.offers.data

import cyvatix.explore.direction.offers.domain.model.DirectionOffersFilterParams
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import org.threeten.bp.DayOfWeek

class DirectionOffersFilterParamsRepository(
    isDirectOnly: Boolean,
    isFlexibleTicketsAvailable: Boolean
) {

    /**
     * Starts as all seven days until a loaded offers list replaces it.
     */
    @Volatile
    var availableDays: Set<DayOfWeek> =
        DayOfWeek.values().toSet()

    val paramsRelay: BehaviorRelay<DirectionOffersFilterParams> =
        BehaviorRelay.createDefault(
            DirectionOffersFilterParams(
                isDirectOnly,
                isFlexibleTicketsAvailable,
                emptySet()
            )
        )

    /**
     * New subscribers get the current value at once, then only values unequal to the last one
     * emitted.
     */
    val params: Observable<DirectionOffersFilterParams> =
        paramsRelay.hide().distinctUntilChanged()

    fun getCurrentParams(): DirectionOffersFilterParams = requireNotNull(paramsRelay.value)

    fun updateParams(params: DirectionOffersFilterParams) {
        paramsRelay.accept(params)
    }
}
