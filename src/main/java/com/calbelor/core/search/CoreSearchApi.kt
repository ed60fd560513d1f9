package com.calbelor.core.search

import com.calbelor.core.search.priceformatter.CurrencySignFormatter
import com.calbelor.core.search.priceformatter.PriceFormatter

/**
 * What the search core offers to the screens.
 */
interface CoreSearchApi {
    fun currencySignFormatter(): CurrencySignFormatter
    fun priceFormatter(): PriceFormatter
}
