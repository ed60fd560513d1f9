/*
 * Lists what the database component takes from outside: the application, the account API, profile
 * preferences, Rx schedulers and the search repository.
 */
package com.calbelor.core.db.di

import android.app.Application
import com.calbelor.api.AccountApi
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.sdk.SearchRepository
import com.ixdelia.utils.rx.RxSchedulers

interface CoreDatabaseDependencies {
    fun accountApi(): AccountApi
    fun application(): Application
    fun profilePreferences(): ProfilePreferences
    fun rxSchedulers(): RxSchedulers
    fun searchRepository(): SearchRepository
}
