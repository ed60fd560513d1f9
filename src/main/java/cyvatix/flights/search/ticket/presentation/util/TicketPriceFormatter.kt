package cyvatix.flights.search.ticket.presentation.util

import cyvatix.common.priceutils.CurrencyPriceConverter
import cyvatix.common.priceutils.PriceFormatter
import cyvatix.flights.search.ticket.features.schedule.mapper.TicketScheduleMapperHelper
import cyvatix.shared.price.Price
import ru.cyvatix.di.AppComponent

class TicketPriceFormatter(
    private val currencyConverter: CurrencyPriceConverter,
    private val priceFormatter: PriceFormatter,
) {
    /**
     * perUnit must be non-null even when the per-passenger flag is off, because it is read first;
     * with the flag off the total value is used.
     */
    fun format(price: Price): String =
        (
            price.perUnit!!
                .takeIf { TicketScheduleMapperHelper.isTotalPricePerPassengerEnabled(AppComponent.appComponent) }
                ?: price.value
        )
            .let { currencyConverter.convertFromDefault(it) }
            .let { priceFormatter.formatWithCurrency(price = it, isFormFieldStyle = false) }
}
