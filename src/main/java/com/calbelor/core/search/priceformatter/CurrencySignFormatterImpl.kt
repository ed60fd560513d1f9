package com.calbelor.core.search.priceformatter

import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.sdk.CurrencyRepository
import com.ixdelia.utils.BuildInfo
import java.util.Currency
import java.util.Locale

/**
 * Uses the device locale's symbol for the currency. A code the platform does not know is shown as
 * the code itself, upper-cased.
 */
class CurrencySignFormatterImpl(
    private val buildInfo: BuildInfo,
    private val profilePreferences: ProfilePreferences,
    private val currencyRepository: CurrencyRepository
) : CurrencySignFormatter {

    override fun getSign(currencyCode: String): String {
        val code = currencyCode.uppercase(Locale.US)
        return try {
            Currency.getInstance(code).getSymbol(Locale.getDefault())
        } catch (e: IllegalArgumentException) {
            code
        }
    }
}
