package cyvatix.flights.search.ticket.presentation.util

import cyvatix.common.priceutils.CurrencyPriceConverter
import cyvatix.common.priceutils.PriceFormatter
import cyvatix.flights.search.ticket.features.schedule.mapper.TotalPricePerPassengerSettings
import cyvatix.shared.price.Price
import ru.cyvatix.di.AppComponent

class TicketPriceFormatter(
    private val currencyConverter: CurrencyPriceConverter,
    private val priceFormatter: PriceFormatter,
) {
    /**
     * The price per passenger when the per-passenger setting is on, otherwise the total; converted
     * from the default currency and written with the currency sign.
     */
    fun format(price: Price): String =
        (
            price.perUnit
                .takeIf { TotalPricePerPassengerSettings.isTotalPricePerPassengerEnabled(AppComponent.appComponent) }
                ?: price.value
        )
            .let { currencyConverter.convertFromDefault(it) }
            .let { priceFormatter.formatWithCurrency(it) }
}
