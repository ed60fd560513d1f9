/*
 * Holds a currency price converter and a price formatter passed in together; it has no logic.
 */
package cyvatix.explore.direction.offers.view.model

import cyvatix.common.priceutils.CurrencyPriceConverter
import cyvatix.common.priceutils.PriceFormatter

class DirectionOffersItemProvider(
    val currencyPriceConverter: CurrencyPriceConverter,
    val priceFormatter: PriceFormatter
)
