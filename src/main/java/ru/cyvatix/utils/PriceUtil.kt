/*
 * Converts ruble amounts into the user's chosen currency and formats them for display. Conversion
 * rates, currency symbols and preferences all come from the shared dependency container on each
 * call. The overloads chain so that formatPriceWithCurrency averages per passenger when the
 * preference asks for it, floors, and delegates to formatPrice. That call converts with getPrice
 * and currencyRate, then renders with the four-argument formatPrice.
 */
package ru.cyvatix.utils

import ru.cyvatix.core.search.params.Passengers
import ru.cyvatix.dependencies.CyvatixDependencies
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale

@Deprecated("")
object PriceUtil {
    @JvmStatic
    fun getPrice(price: Double, currency: String, currencyRate: Double?): Double =
        if (currencyRate != null && !currency.equals("rub", ignoreCase = true)) {
            // Non-ruble amounts are divided by the rate and rounded to a whole number, e.g. 7500
            // at rate 75.0 gives 100.0.
            Math.round(price / currencyRate).toDouble()
        } else {
            price
        }

    @JvmStatic
    fun formatPrice(price: Double, needShowCurrent: Boolean, currency: String, shortPrices: List<String>?): String {
        val dependencies = CyvatixDependencies.dependencies
        val currenciesRepository = dependencies.currenciesRepository()
        val format = NumberFormat.getCurrencyInstance(Locale.getDefault()) as DecimalFormat
        // The symbol is shown only when asked for and the lowercased code is a known currency;
        // otherwise the symbol is empty and only the number is shown.
        var symbol = if (needShowCurrent) currenciesRepository.currencies.containsKey(currency.lowercase(Locale.getDefault())).let {
            if (it) currenciesRepository.getSymbol(currency).uppercase(Locale.getDefault()) else ""
        } else {
            ""
        }
        val symbols = format.decimalFormatSymbols
        symbols.currencySymbol = symbol
        format.decimalFormatSymbols = symbols
        format.maximumFractionDigits = 0
        var result = price
        // Large amounts are shown in thousands or millions, marked with the given suffix
        if (shortPrices != null && shortPrices.size >= 2) {
            if (result >= 1e9) {
                format.positiveSuffix = shortPrices[1] + format.positiveSuffix
                result /= 1e6
            } else if (result >= 1e6) {
                format.positiveSuffix = shortPrices[0] + format.positiveSuffix
                result /= 1e3
            }
        }
        // Rounds to two decimals before formatting, but the format allows no fraction digits, so
        // the output is a whole number.
        result = Math.round(result * 100) / 100.0
        return format.format(result)
    }

    @JvmStatic
    fun currencyRate(nameCurrency: String): Double {
        val dependencies = CyvatixDependencies.dependencies
        // Like the price converter, an unknown currency has no rate to fall back to.
        return dependencies.currencyRatesRepository().getRateForCurrency(nameCurrency)
            ?: throw IllegalArgumentException("Cannot resolve currency rate for '$nameCurrency'")
    }

    @JvmStatic
    fun formatPrice(price: Double, shortPrices: List<String>?): String {
        val dependencies = CyvatixDependencies.dependencies
        val currency = dependencies.appPreferences().getCurrency().get()

        // The rate is looked up for every currency, rubles included, so a currency without a rate
        // throws here before any formatting.
        return formatPrice(getPrice(price, currency, currencyRate(currency)), true, currency, shortPrices)
    }

    @JvmStatic
    fun getPriceInAppCurrency(price: Long): Long {
        val dependencies = CyvatixDependencies.dependencies
        val currency = dependencies.appPreferences().getCurrency().get()
        return getPrice(price.toDouble(), currency, currencyRate(currency)).toLong()
    }

    @JvmStatic
    fun needShowAvgPrice(passengerCount: Int): Boolean {
        // The average is used only with more than one passenger and the per-passenger preference
        // enabled; a count of zero or one always shows the total.
        if (passengerCount > 1) {
            val dependencies = CyvatixDependencies.dependencies
            val hasSetPriceForAllPassengers = dependencies.appPreferences().getTotalPricePerPassenger().get()
            if (hasSetPriceForAllPassengers) return true
        }
        return false
    }

    @JvmStatic
    fun formatPriceWithCurrency(price: Long, passengers: Passengers): String =
        formatPriceWithCurrency(price, passengers.passengersCount)

    @JvmStatic
    fun formatPriceWithCurrency(price: Long): String = formatPriceWithCurrency(price, 1)

    @JvmStatic
    fun formatPriceWithCurrency(price: Long, passengerCount: Int): String =
        formatPriceWithCurrency(price.toDouble(), passengerCount, null)

    @JvmStatic
    fun formatPriceWithCurrency(totalPrice: Double, passengerCount: Int, currencyCode: String?): String {
        var currentPrice = totalPrice
        if (needShowAvgPrice(passengerCount)) {
            currentPrice = totalPrice / passengerCount
        }
        // Flooring drops the fraction, e.g. 10001 split over two passengers gives 5000.5 and shows
        // 5000; no short suffixes are passed, so large sums are never abbreviated.
        currentPrice = Math.floor(currentPrice)
        return formatPrice(currentPrice, null)
    }
}
