/*
 * Adds the search progress bar interactor to the formatters from CoreSearchApi. It holds the
 * component in instance, which must be set before it is read.
 */
package com.calbelor.core.search.di

import com.calbelor.core.search.priceformatter.CurrencySignFormatter
import com.calbelor.core.search.priceformatter.PriceFormatter
import com.calbelor.core.search.progress.SearchProgressBarInteractor
import com.calbelor.core.search.CoreSearchApi

interface CoreSearchComponent : CoreSearchApi {
    fun searchProgressBarInteractor(): SearchProgressBarInteractor

    companion object {
        lateinit var instance: CoreSearchComponent
    }
}
