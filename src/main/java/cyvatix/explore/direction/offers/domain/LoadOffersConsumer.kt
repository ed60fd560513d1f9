/*
 * On each loaded offers list, replaces the filter repository's availableDays with the weekdays the
 * offers depart on; an empty list yields an empty set.
 */
package cyvatix.explore.direction.offers.domain

import cyvatix.explore.direction.offers.domain.model.OffersDirection
import io.reactivex.functions.Consumer

internal class LoadOffersConsumer(
    private val interactor: DirectionOffersInteractor
) : Consumer<List<OffersDirection>> {

    override fun accept(offers: List<OffersDirection>) {
        interactor.filterParamsRepository.availableDays = offers
            .map { it.departDate.dayOfWeek }
            .distinct()
            .toSet()
    }
}
