/*
 * Returns the repository's current currency unchanged; a null result passes through rather than
 * raising an error.
 */
package ru.cyvatix.screen.currencies

import cyvatix.common.currencies.Currency
import java.util.concurrent.Callable

class GetCurrentCurrencyCallable(private val interactor: CurrenciesInteractor) : Callable<Currency?> {

    override fun call(): Currency? {
        return interactor.currenciesRepository.getCurrentCurrency()
    }
}
