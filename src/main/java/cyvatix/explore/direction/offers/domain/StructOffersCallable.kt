/*
 * Builds a DirectionOffers result: reads the current filter params, drops offers that fail them,
 * takes out the offer matching selectedOfferSignature, and groups the rest by year, then month, in
 * depart-date order. Within each month, offers on the cheapest list come first, each part ordered
 * by ascending price.
 */
package cyvatix.explore.direction.offers.domain

import cyvatix.explore.direction.offers.domain.model.DirectionOffers
import cyvatix.explore.direction.offers.domain.model.OffersDirection
import java.util.concurrent.Callable

internal class StructOffersCallable(
    private val interactor: DirectionOffersInteractor,
    private val offers: List<OffersDirection>,
    private val selectedOfferSignature: String?,
    private val cheapestOffersSignatures: List<String>
) : Callable<DirectionOffers> {

    override fun call(): DirectionOffers {
        // Read when call runs, not when the callable is built, so later param updates still apply.
        val filterParams = interactor.filterParamsRepository.getCurrentParams()

        // filter offers
        val filteredDirections = offers.filterNot { offer ->
            (filterParams.isDirect && !offer.isDirect) ||
                (
                    filterParams.selectedDaysOfWeek.isNotEmpty() &&
                        offer.departDate.dayOfWeek !in filterParams.selectedDaysOfWeek
                    )
        }

        // find the selected offer
        val cheapestOffer = selectedOfferSignature
            ?.let { signature -> filteredDirections.find { it.signature == signature } }

        // Keeps the selected offer from also appearing inside a month group.
        val restDirections = filteredDirections.filterNot { offer -> offer.signature == cheapestOffer?.signature }

        // Sorting by date first matters because groupBy keeps first-seen key order, so years and
        // months come out chronologically.
        val groups = restDirections
            .sortedWith(DirectionOffersFactoryFromSortedByComparator())
            .groupBy { it.departDate.year }
            .values
            .flatMap { yearOffers ->
                yearOffers
                    .groupBy { it.departDate.month }
                    .values
            }
            .map { monthOffers ->
                monthOffers.sortedWith(
                    compareBy(
                        NotCheapestOfferFilter(cheapestOffersSignatures),
                        PriceSelector
                    )
                )
            }

        return DirectionOffers(cheapestOffer, groups)
    }
}
