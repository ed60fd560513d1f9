/*
 * Builds a locale with an empty language and the given region, asks the repository for its
 * currency code, then looks that code up; null when nothing matches.
 */
package ru.cyvatix.screen.currencies

import cyvatix.common.currencies.Currency
import java.util.Locale
import java.util.concurrent.Callable

class GetCurrencyByRegionCodeCallable(private val interactor: CurrenciesInteractor, private val region: String) : Callable<Currency?> {


    override fun call(): Currency? {
        return interactor.currenciesRepository.currencies[interactor.currenciesRepository.getCurrencyCodeByLocale(Locale("", region))]
    }
}
