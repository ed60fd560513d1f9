package ru.cyvatix.screen.currencies

import cyvatix.common.currencies.CurrenciesRepository
import cyvatix.common.locale.LocaleRepository

class CurrenciesInteractor(
        val currenciesRepository: CurrenciesRepository,
        val localeRepository: LocaleRepository
) {

    companion object {
        /**
         * Codes are lowercase because they are used directly as repository map keys.
         */
        @JvmField
        val DEFAULT_CURRENCIES = arrayOf("usd", "eur")
    }

}
