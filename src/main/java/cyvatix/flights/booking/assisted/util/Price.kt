/*
 * Helpers for Price. plus and minus require matching currency codes, ignoring case, and keep the
 * left operand's code; they throw IllegalArgumentException on a mismatch. format scales the value
 * by the currency rate before formatting it.
 */
package cyvatix.flights.booking.assisted.util

import cyvatix.flights.booking.assisted.domain.model.AssistedBookingInitData
import cyvatix.flights.booking.assisted.domain.model.Price

import ru.cyvatix.utils.PriceUtil

/**
 * Multiplies value by PriceUtil.currencyRate for this currency code, so the shown amount can
 * differ from value.
 */
internal fun Price.format(): String =
    PriceUtil.formatPriceWithCurrency(PriceUtil.currencyRate(currencyCode) * value, 1, null)

internal fun AssistedBookingInitData.TariffPaymentInfo.getTotalPrice(): Price = Price(currency, totalAmount)

internal operator fun Price.minus(other: Price): Price {
    require(other.currencyCode.equals(currencyCode, ignoreCase = true)) { "Currency codes are not equal" }
    return Price(currencyCode, value - other.value)
}

internal operator fun Price.plus(other: Price): Price {
    require(other.currencyCode.equals(currencyCode, ignoreCase = true)) { "Currency codes are not equal" }
    return Price(currencyCode, value + other.value)
}

internal fun AssistedBookingInitData.Tariff.getTotalPrice(): Price = paymentInfo.getTotalPrice()
