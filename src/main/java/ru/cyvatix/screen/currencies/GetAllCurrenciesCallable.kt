/*
 * Lets a caller fetch every known currency, as the values of the interactor repository's
 * currencies map.
 */
package ru.cyvatix.screen.currencies

import cyvatix.common.currencies.Currency
import java.util.concurrent.Callable

class GetAllCurrenciesCallable(private val interactor: CurrenciesInteractor) : Callable<Collection<Currency>> {


    override fun call(): Collection<Currency> {
        return interactor.currenciesRepository.currencies.values
    }
}
