/*
 * Converts an amount in the default currency into another currency by dividing it by that
 * currency's rate from the rates repository.
 */
package cyvatix.common.priceutils

import cyvatix.common.currencies.CurrenciesRepository
import cyvatix.common.currencies.CurrencyRatesRepository

class CurrencyPriceConverter(
    private val currenciesRepository: CurrenciesRepository,
    private val currencyRatesRepository: CurrencyRatesRepository
) {

    /**
     * For example, 100 at rate 2 gives 50. A missing rate throws IllegalArgumentException. The
     * target defaults to the current currency code.
     */
    fun convertFromDefault(amount: Double, resultCurrencyCode: String = currenciesRepository.getCurrentCurrencyCode()): Double =
        amount / (currencyRatesRepository.getRateForCurrency(resultCurrencyCode)
            ?: throw IllegalArgumentException("Cannot resolve currency rate for '$resultCurrencyCode'"))
}
