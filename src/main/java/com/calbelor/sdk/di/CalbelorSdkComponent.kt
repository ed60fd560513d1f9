/*
 * Adds the currency repository and search preferences to the SDK's search repository. get()
 * returns instance, which must be assigned first, or lateinit throws.
 */
package com.calbelor.sdk.di

import com.calbelor.sdk.CurrencyRepository
import com.calbelor.sdk.SearchPreferences
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.CalbelorSdkApi

interface CalbelorSdkComponent : CalbelorSdkApi {

    fun currencyRepository(): CurrencyRepository
    fun searchPreferences(): SearchPreferences

    companion object {
        lateinit var instance: CalbelorSdkComponent

        fun get(): CalbelorSdkComponent = instance
    }
}
