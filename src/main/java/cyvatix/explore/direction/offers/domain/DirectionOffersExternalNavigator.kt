package cyvatix.explore.direction.offers.domain

import cyvatix.explore.direction.offers.domain.model.DirectionOffersFilterParams
import cyvatix.explore.direction.offers.domain.model.OffersDirection
import cyvatix.explore.direction.offers.view.DirectionOffersType
import io.reactivex.Single
import org.threeten.bp.DayOfWeek

/**
 * What the screen that opens the direction offers supplies: the offers themselves and what happens
 * when one is chosen or the day-of-week filter changes.
 */
interface DirectionOffersExternalNavigator {

    fun handleOfferDirectionChosen(direction: OffersDirection, offersType: DirectionOffersType)

    fun loadOffers(params: DirectionOffersFilterParams): Single<List<OffersDirection>>

    fun handleWeekDayFilterApplying(filterValues: Set<DayOfWeek>)
}
