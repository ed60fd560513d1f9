/*
 * Keeps each known currency whose name or code contains the query, ignoring case; a null code
 * counts as empty. The query is not trimmed, and an empty query matches every currency.
 */
package ru.cyvatix.screen.currencies

import cyvatix.common.currencies.Currency
import java.util.concurrent.Callable

class SearchCurrenciesCallable(private val interactor: CurrenciesInteractor, private val query: String) : Callable<List<Currency>?> {


    override fun call(): List<Currency>? {
        val currencies: Collection<Currency> = interactor.currenciesRepository.currencies.values
        val res = ArrayList<Currency>()
        for (currency: Currency in currencies) {
            if (currency.name.contains(query, true) || currency.code.orEmpty().contains(query, true)) {
                res.add(currency)
            }
        }
        return res
    }
}
