package com.calbelor.sdk

import com.calbelor.api.model.Currency
import io.reactivex.Single

/**
 * Currencies known to the hotels server, with their rates.
 */
interface CurrencyRepository {

    fun observeCurrencies(): Single<List<Currency>>

    fun getCurrency(code: String): Currency?

    fun convertPrice(price: Double, from: Currency, to: Currency): Double
}
