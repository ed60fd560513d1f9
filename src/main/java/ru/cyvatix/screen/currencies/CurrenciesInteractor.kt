package ru.cyvatix.screen.currencies

import cyvatix.common.currencies.CurrenciesRepository
import cyvatix.common.currencies.Currency
import cyvatix.common.locale.LocaleRepository
import io.reactivex.Maybe
import io.reactivex.Single
import java.util.Locale

/**
 * The currencies the app can show prices in, as the currency picker and the settings list them.
 * Lookups run when subscribed, so they see the currencies loaded by then.
 */
class CurrenciesInteractor(
        val currenciesRepository: CurrenciesRepository,
        val localeRepository: LocaleRepository
) {

    /** Every known currency. */
    fun getAllCurrencies(): Single<List<Currency>> =
            Single.fromCallable { currenciesRepository.currencies.values.toList() }

    /** The currencies always listed first (US dollar, euro), those that are known. */
    fun getDefaultCurrencies(): Single<List<Currency>> =
            Single.fromCallable { DEFAULT_CURRENCIES.mapNotNull { currenciesRepository.currencies[it] } }

    /** The currency prices are shown in now; fails when it is not a known one. */
    fun getCurrentCurrency(): Single<Currency> =
            Single.fromCallable { currenciesRepository.currentCurrency ?: throw NoSuchElementException("Unknown current currency") }

    /** The currency with the given code (in any case); fails when unknown. */
    fun getCurrencyByCode(code: String): Single<Currency> =
            Single.fromCallable {
                currenciesRepository.currencies[code.lowercase(Locale.US)]
                        ?: throw NoSuchElementException("Unknown currency $code")
            }

    /** The currency of a region (ISO 3166 code, e.g. "RU"); empty when unknown. */
    fun getCurrencyByRegionCode(regionCode: String): Maybe<Currency> =
            Maybe.fromCallable<Currency> {
                currenciesRepository.getCurrencyCodeByLocale(Locale("", regionCode))
                        ?.let { currenciesRepository.currencies[it] }
            }

    /** Currencies whose name or code contains the query, ignoring case. */
    fun searchCurrencies(query: String): Single<List<Currency>> =
            Single.fromCallable {
                val text = query.trim()
                currenciesRepository.currencies.values.filter {
                    it.name.contains(text, ignoreCase = true) || it.code?.contains(text, ignoreCase = true) == true
                }
            }

    companion object {
        /**
         * Codes are lowercase because they are used directly as repository map keys.
         */
        @JvmField
        val DEFAULT_CURRENCIES = arrayOf("usd", "eur")
    }

}
