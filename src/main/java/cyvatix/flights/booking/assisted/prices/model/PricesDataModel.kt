/*
 * Holds the booking's price parts and derives one total in the ticket currency, counting each
 * missing optional part as zero.
 */
package cyvatix.flights.booking.assisted.prices.model

import cyvatix.flights.booking.assisted.domain.model.Price

data class PricesDataModel(
    val totalTicketsPrice: Price,
    val totalInsurancesPrice: Price?,
    val totalAdditionalServicesPrice: Price?,
    val totalAdditionalBaggagePrice: Price?
) {
    /**
     * Values are summed without any currency conversion; tickets 100.0 plus insurance 20.0 with no
     * services or baggage gives 120.0.
     */
    val totalPrice = Price(
        currencyCode = totalTicketsPrice.currencyCode,
        value = totalTicketsPrice.value +
            (totalInsurancesPrice?.value ?: 0.0) +
            (totalAdditionalServicesPrice?.value ?: 0.0) +
            (totalAdditionalBaggagePrice?.value ?: 0.0)
    )
}
