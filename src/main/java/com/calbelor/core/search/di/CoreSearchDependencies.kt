/*
 * Lists what the search core needs from outside. Build info, profile preferences and the currency
 * repository are the three arguments both price formatters are built with.
 */
package com.calbelor.core.search.di

import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.sdk.CurrencyRepository
import com.calbelor.sdk.SearchRepository
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.rx.RxSchedulers

interface CoreSearchDependencies {
    fun buildInfo(): BuildInfo
    fun currencyRepository(): CurrencyRepository
    fun profilePreferences(): ProfilePreferences
    fun rxSchedulers(): RxSchedulers
    fun searchRepository(): SearchRepository
}
