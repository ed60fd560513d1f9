/*
 * Fetches the currency list once, caches it as a list and as a map keyed by code, and converts
 * prices between currencies by their rates. getCurrency returns null until observeCurrencies
 * succeeds.
 */
package com.calbelor.sdk.impl

import com.calbelor.api.CalbelorApi
import com.calbelor.api.model.Currency
import com.calbelor.sdk.CurrencyRepository
import io.reactivex.Single
import java.util.Locale

internal class CurrencyRepositoryImpl(private val api: CalbelorApi) : CurrencyRepository {

    private var currencyMap: Map<String, Currency>? = null
    private var currencyCache: List<Currency>? = null

    override fun observeCurrencies(): Single<List<Currency>> {
        val cache = currencyCache

        return if (cache != null) {
            Single.just(cache)
        } else {
            // A failed request becomes an empty list, which is cached too, so later calls never
            // retry.
            api.currencyList()
                .onErrorReturnItem(emptyList())
                .doOnSuccess { list ->
                    currencyCache = list
                    currencyMap = list
                        .associateBy { it.code }
                }
        }
    }

    override fun getCurrency(code: String): Currency? {
        return currencyMap?.get(code.uppercase(Locale.getDefault()))
    }

    override fun convertPrice(price: Double, from: Currency, to: Currency): Double {
        // Example: price 10 at rate 2 converted to rate 4 gives 10 * 2 / 4 = 5.
        return price * from.rate / to.rate
    }

}
