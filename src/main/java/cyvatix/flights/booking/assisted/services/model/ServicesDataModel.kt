/*
 * Builds a PricesDataModel from the ticket, insurance and baggage totals plus the summed prices of
 * the checked services.
 */
package cyvatix.flights.booking.assisted.services.model

import cyvatix.flights.booking.assisted.domain.model.Price
import cyvatix.flights.booking.assisted.prices.model.PricesDataModel
import cyvatix.flights.booking.assisted.util.plus

data class ServicesDataModel(
    val additionalServiceItemModels: List<AdditionalServiceItemModel>,
    val totalTicketsPrice: Price,
    val totalInsurancesPrice: Price?,
    val totalAdditionalBaggagePrice: Price?
) {
    /**
     * Computed once when the object is built. takeIf gives null when nothing is checked, which
     * keeps reduce from throwing on an empty list; checked services of 100 and 250 add up to 350.
     */
    val prices = run {
        val totalCheckedServicesPrice = additionalServiceItemModels
            .filter { it.isChecked }
            .takeIf { it.isNotEmpty() }
            ?.map { it.additionalService.price }
            ?.reduce { acc, price -> acc + price }

        PricesDataModel(
            totalTicketsPrice,
            totalInsurancesPrice,
            totalCheckedServicesPrice,
            totalAdditionalBaggagePrice
        )
    }
}
