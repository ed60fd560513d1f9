/*
 * Builds one list row for an offers direction. The row holds the price, converted from the default
 * currency and formatted with its currency sign, the selection flag, an optional badge and the
 * direction itself. The badge comes from matching the direction's signature against the
 * cheapest-offer signatures passed in the screen arguments.
 */
package cyvatix.explore.direction.offers.view.model

import cyvatix.common.priceutils.CurrencyPriceConverter
import cyvatix.common.priceutils.PriceFormatter
import cyvatix.explore.direction.offers.data.DirectionOffersFilterParamsRepository
import cyvatix.explore.direction.offers.domain.model.OffersDirection
import cyvatix.explore.direction.offers.view.DirectionOffersArgs

class DirectionOffersSuccessViewStateFactory(
    val directionOffersArgs: DirectionOffersArgs,
    val offerFilterParamsRepository: DirectionOffersFilterParamsRepository,
    val directionOffersItemProvider: DirectionOffersItemProvider
) {
    fun offerToListItem(
        direction: OffersDirection,
        isSelected: Boolean
    ): DirectionOffersListItem {
        val cheapestOffersSignatures = directionOffersArgs.cheapestOffersSignatures
        val priceFormatter: PriceFormatter = directionOffersItemProvider.priceFormatter
        val currencyPriceConverter: CurrencyPriceConverter = directionOffersItemProvider.currencyPriceConverter
        // The when takes the first matching branch, so a signature equal to several cheapest kinds
        // gets CHEAPEST before CHEAPEST_CONVENIENT and CHEAPEST_DIRECT. A null or unmatched
        // signature gives no badge.
        return DirectionOffersListItem(
            priceFormatter.formatWithCurrency(currencyPriceConverter.convertFromDefault(direction.price.toDouble())),
            isSelected,
            direction.signature?.let { signature ->
                when (signature) {
                    cheapestOffersSignatures.cheapestOfferSignature -> Badge.CHEAPEST
                    cheapestOffersSignatures.cheapestConvenientOfferSignature -> Badge.CHEAPEST_CONVENIENT
                    cheapestOffersSignatures.cheapestDirectOfferSignature -> Badge.CHEAPEST_DIRECT
                    else -> null
                }
            },
            direction
        )
    }
}
