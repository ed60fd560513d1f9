package cyvatix.explore.direction.offers.domain.model

/**
 * The selected offer may be null; offers is held as a list of lists, one per month.
 */
data class DirectionOffers(
    val selectedOffer: OffersDirection?,
    val offers: List<List<OffersDirection>>
)
