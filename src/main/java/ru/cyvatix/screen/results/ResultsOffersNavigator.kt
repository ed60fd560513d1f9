/*
 * Connects the results screen to the direction-offers navigator. It builds offer entries for one
 * origin and destination pair from the cheaper-dates data held by the alternative-flight
 * interactor, and passes a chosen offer's dates back through a callback. City names are looked up
 * once, at construction. Offers are only computed when the returned Single is subscribed.
 */
package ru.cyvatix.screen.results

import cyvatix.explore.direction.offers.domain.DirectionOffersExternalNavigator
import cyvatix.explore.direction.offers.domain.model.DirectionOffersFilterParams
import cyvatix.explore.direction.offers.domain.model.OffersDirection
import cyvatix.explore.direction.offers.view.DirectionOffersType

import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleFromCallable

import java.util.concurrent.Callable

import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate

class ResultsOffersNavigator(
    private val resultsRouter: ResultsRouter,
    private val originIata: String,
    private val destinationIata: String,
    private val tripClass: String,
    private val onDatesSelected: (LocalDate?, LocalDate?) -> Unit,
) : DirectionOffersExternalNavigator {
    /**
     * These synchronous lookups run on whichever thread constructs the object, and the names are
     * then reused for every offer.
     */
    private val originName = resultsRouter.blockingPlacesRepository.getCityNameForIataSync(originIata)
    private val destinationName = resultsRouter.blockingPlacesRepository.getCityNameForIataSync(destinationIata)

    override fun handleOfferDirectionChosen(direction: OffersDirection, offersType: DirectionOffersType) {
        onDatesSelected(direction.departDate, direction.returnDate)
    }

    override fun loadOffers(params: DirectionOffersFilterParams): Single<List<OffersDirection>> {
        // The callable runs only on subscription, so the cheaper-dates data and search params are
        // read at that moment; the filter params are not used.
        return SingleFromCallable(Callable {
            val alternativeFlightInteractor = resultsRouter.alternativeFlightInteractor
            // Each lowest-price entry becomes one offer. Its per-passenger price is converted to a
            // total for the paid passenger count in the current search params.
            alternativeFlightInteractor.filterByLowestPrice(alternativeFlightInteractor.repository.cheaperDatesData)
                .map { cheaperDate ->
                    OffersDirection(
                        origin = originIata,
                        originName = originName,
                        destination = destinationIata,
                        destinationName = destinationName,
                        departDate = cheaperDate.departDate,
                        returnDate = cheaperDate.returnDate,
                        price = resultsRouter.priceCalculator.perPassengerToTotal(
                            cheaperDate.price.toLong(),
                            resultsRouter.searchParamsRepository.get().passengers.paidPassengersCount,
                        ),
                        isDirect = cheaperDate.isDirect,
                        tripClass = tripClass,
                    )
                }
        })
    }

    override fun handleWeekDayFilterApplying(filterValues: Set<DayOfWeek>) {
    }
}
