package com.calbelor.core.search.priceformatter

/**
 * Turns prices into display text with the currency sign.
 */
interface PriceFormatter {

    /**
     * Rounds to whole units, e.g. 1234.6 USD gives "$1,235" in an English locale. With
     * noBreakSpace the sign is joined by a no-break space where a space is used; without
     * addCurrencySign the number stands alone.
     */
    fun format(price: Double, currencyCode: String, noBreakSpace: Boolean = false, addCurrencySign: Boolean = true): String

    /**
     * Keeps two decimals, as booking sites show them, e.g. "$1,234.50". A null currency gives the
     * bare number.
     */
    fun formatForBookingConfirm(value: Number, currencyCode: String?): String
}
