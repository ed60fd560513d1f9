package cyvatix.explore.direction.offers.domain

import cyvatix.explore.direction.offers.data.DirectionOffersFilterParamsRepository
import cyvatix.explore.direction.offers.domain.model.DirectionOffers
import cyvatix.explore.direction.offers.domain.model.OffersDirection
import io.reactivex.Single

class DirectionOffersInteractor(
    val filterParamsRepository: DirectionOffersFilterParamsRepository,
    private val offersExternalNavigator: DirectionOffersExternalNavigator
) {

    /**
     * Loads the offers for the current filter params and keeps the weekdays they depart on as the
     * days to choose from.
     */
    fun loadOffers(): Single<List<OffersDirection>> =
        offersExternalNavigator.loadOffers(filterParamsRepository.getCurrentParams())
            .doOnSuccess(LoadOffersConsumer(this))

    /**
     * Filters the offers by the current params and groups them by month, the selected offer apart.
     */
    fun structOffers(
        offers: List<OffersDirection>,
        selectedOfferSignature: String?,
        cheapestOffersSignatures: List<String>
    ): Single<DirectionOffers> =
        Single.fromCallable(StructOffersCallable(this, offers, selectedOfferSignature, cheapestOffersSignatures))
}
