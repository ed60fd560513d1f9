/*
 * Formats amounts as currency strings for the default locale, taking the symbol from the
 * currencies repository and optionally shortening large values with a localized suffix. format
 * builds a fresh DecimalFormat on each call, so the suffix and fraction changes never leak between
 * calls. formatWithCurrency only supplies the current currency code as the default.
 */
package cyvatix.common.priceutils

import cyvatix.common.currencies.CurrenciesRepository
import com.ixdelia.utils.resources.StringProvider
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale
import ru.cyvatix.core.R

class PriceFormatter(
    private val currenciesRepository: CurrenciesRepository,
    private val stringProvider: StringProvider
) {

    fun format(amount: Double, currencyCode: String? = null, shrink: Boolean = true, fractional: Boolean = false): String {
        val formatter = NumberFormat.getCurrencyInstance(Locale.getDefault()) as DecimalFormat
        val dfs: DecimalFormatSymbols = formatter.decimalFormatSymbols
        // The symbol is used only when the lowercased code is a key in currencies; otherwise it is
        // empty and the number prints with no symbol.
        dfs.currencySymbol =
            if (currencyCode != null && currenciesRepository.currencies.containsKey(currencyCode.lowercase(Locale.getDefault())))
                currenciesRepository.getSymbol(currencyCode).uppercase(Locale.getDefault())
            else ""
        // getDecimalFormatSymbols returns a copy, so the edited symbols take effect only once they
        // are set back.
        formatter.decimalFormatSymbols = dfs

        formatter.maximumFractionDigits = if (fractional) 2 else 0

        var displayAmount = amount

        // Large amounts are shown in thousands or millions with a localized suffix
        if (shrink) {
            // For example, 2,500,000,000 is divided by 1,000,000 to give 2500 with suffix index 1,
            // and 3,500,000 becomes 3500 with suffix index 0.
            if (Math.abs(amount) >= 1000000000) {
                setShrinkSuffix(formatter, stringProvider.getStringArray(R.array.price_suffixes)[1])
                displayAmount = amount / 1000000.0
            } else if (Math.abs(amount) >= 1000000) {
                setShrinkSuffix(formatter, stringProvider.getStringArray(R.array.price_suffixes)[0])
                displayAmount = amount / 1000.0
            }
        }

        return formatter.format(displayAmount)
    }

    fun formatWithCurrency(amount: Double, currencyCode: String = currenciesRepository.getCurrentCurrencyCode(), shrink: Boolean = true, fractional: Boolean = false): String =
        format(amount, currencyCode, shrink, fractional)

    private fun setShrinkSuffix(format: DecimalFormat, suffix: String) {
        // Puts the suffix in front of any existing suffix and forces whole numbers, which
        // overrides the fractional flag.
        format.positiveSuffix = StringBuilder(suffix).append(format.positiveSuffix).toString()
        format.negativeSuffix = suffix + format.negativeSuffix
        format.maximumFractionDigits = 0
    }
}
