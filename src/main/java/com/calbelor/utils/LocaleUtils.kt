/*
 * Picks the default currency code: the device locale's currency if it is in the supported set,
 * otherwise the US locale's currency.
 */
package com.calbelor.utils

import java.util.Currency
import java.util.Locale

object LocaleUtils {

    val SUPPORTED_CURRENCIES: Set<String> = setOf(
        "USD",
        "EUR",
        "RUB",
        "AUD",
        "CAD",
        "CHF",
        "CNY",
        "GBP",
        "HKD",
        "INR",
        "JPY",
        "NZD",
        "SGD",
        "UAH",
        "THB",
        "AED",
        "KRW",
        "BRL",
        "TWD",
        "MOP",
        "BYN",
        "AZN",
        "IDR",
        "KZT",
        "MYR",
        "PLN",
        "ZAR",
        "PHP",
        "VND",
        "ARS",
        "SAR"
    )

    val DEFAULT_CURRENCY: String = Currency.getInstance(Locale.US).currencyCode

    fun defaultCurrency(): String {
        return try {
            val defaultCurrency = Currency.getInstance(Locale.getDefault()).currencyCode
            if (defaultCurrency in SUPPORTED_CURRENCIES) {
                defaultCurrency
            } else {
                DEFAULT_CURRENCY
            }
        } catch (ignore: Throwable) {
            DEFAULT_CURRENCY
        }
    }
}
