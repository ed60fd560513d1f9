/*
 * Both format methods build the number with the default locale's NumberFormat. They then hand it
 * to withSign along with the sign from CurrencySignFormatterImpl, and withSign places the sign by
 * its length.
 */
package com.calbelor.core.search.priceformatter

import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.sdk.CurrencyRepository
import com.ixdelia.utils.BuildInfo
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.roundToLong

/**
 * Formats with the device locale's grouping. A one-character sign goes before the number ("$12"),
 * a longer one after it ("12 CHF").
 */
class PriceFormatterImpl(
    private val buildInfo: BuildInfo,
    private val profilePreferences: ProfilePreferences,
    private val currencyRepository: CurrencyRepository
) : PriceFormatter {

    /**
     * Created directly, so the signs always come from CurrencySignFormatterImpl.
     */
    private val signFormatter = CurrencySignFormatterImpl(buildInfo, profilePreferences, currencyRepository)

    override fun format(price: Double, currencyCode: String, noBreakSpace: Boolean, addCurrencySign: Boolean): String {
        // roundToLong rounds ties up, so 1234.5 gives 1235, and it throws on NaN. The integer
        // instance then adds the locale's grouping.
        val number = NumberFormat.getIntegerInstance(Locale.getDefault()).format(price.roundToLong())
        return if (addCurrencySign) withSign(number, signFormatter.getSign(currencyCode), noBreakSpace) else number
    }

    override fun formatForBookingConfirm(value: Number, currencyCode: String?): String {
        val numberFormat = NumberFormat.getNumberInstance(Locale.getDefault()).apply {
            minimumFractionDigits = 2
            maximumFractionDigits = 2
        }
        val number = numberFormat.format(value.toDouble())
        // A multi-character sign is always joined here with a no-break space. For example, 1234.5
        // with "chf" gives "1,234.50" followed by a no-break space and "CHF" in an English locale.
        return currencyCode?.let { withSign(number, signFormatter.getSign(it), true) } ?: number
    }

    private fun withSign(number: String, sign: String, noBreakSpace: Boolean): String {
        val space = if (noBreakSpace) NO_BREAK_SPACE else " "
        // Length counts UTF-16 chars, so a sign of two or more chars goes after the number.
        return if (sign.length == 1) "$sign$number" else "$number$space$sign"
    }

    private companion object {
        const val NO_BREAK_SPACE = "\u00A0"
    }
}
