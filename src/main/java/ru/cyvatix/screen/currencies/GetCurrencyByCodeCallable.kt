/*
 * Looks up a currency by code exactly as given, with no case folding, and gives null when it is
 * absent.
 */
package ru.cyvatix.screen.currencies

import cyvatix.common.currencies.Currency
import java.util.concurrent.Callable

class GetCurrencyByCodeCallable(private val interactor: CurrenciesInteractor, private val code: String) : Callable<Currency?> {


    override fun call(): Currency? {
        return interactor.currenciesRepository.currencies[code]
    }
}
