/*
 * Collects the currencies for the interactor's default codes in that order, skipping codes the
 * repository lacks; the list may be empty but is never null.
 */
package ru.cyvatix.screen.currencies

import cyvatix.common.currencies.Currency
import java.util.concurrent.Callable

class GetDefaultCurrenciesCallable(private val interactor: CurrenciesInteractor) : Callable<List<Currency?>?> {


    override fun call(): List<Currency?>? {
        val res = ArrayList<Currency?>()
        for (currencyCode: String in CurrenciesInteractor.DEFAULT_CURRENCIES) {
            interactor.currenciesRepository.currencies[currencyCode]?.let(res::add)
        }
        return res
    }

}
