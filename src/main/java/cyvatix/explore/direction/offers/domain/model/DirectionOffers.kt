package cyvatix.explore.direction.offers.domain.model

/**
 * Both fields may be null, and offers is held as a list of lists.
 */
data class DirectionOffers(
    val selectedOffer: OffersDirection?,
    val offers: List<List<OffersDirection>>?
)
