package com.calbelor.core.search.priceformatter

/**
 * Gives the sign shown for a currency code, e.g. "$" for "USD".
 */
interface CurrencySignFormatter {
    fun getSign(currencyCode: String): String
}
