/*
 * Lists what the filters core needs from outside, and each dependency is supplied through its own
 * method.
 */
package com.calbelor.core.filters.di

import android.app.Application
import com.calbelor.core.developer.preferences.DeveloperPreferences
import com.calbelor.core.favorites.repo.FavoritesRepository
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.core.remoteconfig.HlRemoteConfigRepository
import com.calbelor.sdk.SearchRepository
import com.ixdelia.core.featureflags.FeatureFlagsRepository
import com.ixdelia.utils.rx.RxSchedulers

interface CoreFiltersDependencies {
    fun application(): Application
    fun developerPreferences(): DeveloperPreferences
    fun favoritesRepository(): FavoritesRepository
    fun featureFlagsRepository(): FeatureFlagsRepository
    /**
     * This method and remoteConfigRepository both return HlRemoteConfigRepository. A caller can
     * tell the two apart only by the method name it calls.
     */
    fun flagrRemoteConfigRepository(): HlRemoteConfigRepository
    fun profilePreferences(): ProfilePreferences
    fun remoteConfigRepository(): HlRemoteConfigRepository
    fun rxSchedulers(): RxSchedulers
    fun searchRepository(): SearchRepository
}
