/*
 * Turns a ticket's total display cost into a formatted string. It hands the cost and passenger
 * count to totalToPerPassenger, converts the result from the default currency, and formats it
 * together with its currency.
 */
package cyvatix.flights.search.results.presentation.mapper

import cyvatix.common.priceutils.CurrencyPriceConverter
import cyvatix.common.priceutils.PassengerPriceCalculator
import cyvatix.common.priceutils.PriceFormatter

class DisplayPriceViewStateMapper(
    private val priceFormatter: PriceFormatter,
    private val currencyPriceConverter: CurrencyPriceConverter,
    private val passengerPriceCalculator: PassengerPriceCalculator
) {

    fun map(displayCost: Long, passengersCount: Int): String {
        val price = passengerPriceCalculator.totalToPerPassenger(
            price = displayCost,
            passengerCount = passengersCount
        )
        return currencyPriceConverter.convertFromDefault(price.toDouble())
            .let { amount -> priceFormatter.formatWithCurrency(amount) }
    }
}
