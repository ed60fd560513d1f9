/*
 * Lists what the favorites feature takes from the app: routing, build and device info, favorites
 * and search data, profile preferences, schedulers and strings.
 */
package com.calbelor.feature.favorites.di

import com.calbelor.core.favorites.repo.FavoritesRepository
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.sdk.SearchRepository
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.DeviceInfo
import com.ixdelia.utils.resources.StringProvider
import com.ixdelia.utils.rx.RxSchedulers
import cyvatix.common.navigation.AppRouter

interface FavoritesFeatureDependencies {
    fun appRouter(): AppRouter
    fun buildInfo(): BuildInfo
    fun deviceInfo(): DeviceInfo
    /**
     * Opens the hotel screen and starts new searches outside the feature.
     */
    fun externalNavigator(): FavoritesFeatureExternalNavigator
    fun favoritesRepository(): FavoritesRepository
    fun profilePreferences(): ProfilePreferences
    fun rxSchedulers(): RxSchedulers
    fun searchRepository(): SearchRepository
    fun stringProvider(): StringProvider
}
