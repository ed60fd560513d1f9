/*
 * Lists the twenty objects the profile feature needs from the host app.
 * DaggerProfileFeatureComponent wraps each method in its own provider, calls it again on every
 * get(), and turns a null result into a NullPointerException.
 */
package com.calbelor.feature.profile.di

import android.app.Application
import cyvatix.common.navigation.AppRouter
import cyvatix.common.statistics.api.StatisticsTracker
import com.calbelor.analytics.prefererences.AnalyticsPreferences
import com.calbelor.api.AccountApi
import com.calbelor.core.auth.feature.AuthFeatureAvailability
import com.calbelor.core.auth.processor.AuthProcessor
import com.calbelor.core.developer.feature.DeveloperFeatureAvailability
import com.calbelor.core.email.composer.FeedbackEmailComposer
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.core.rateus.tracker.RateUsConditionsTracker
import com.calbelor.core.remoteconfig.HlRemoteConfigRepository
import com.calbelor.feature.profile.di.dependencies.ProfileFeatureExternalNavigator
import com.calbelor.sdk.CurrencyRepository
import com.calbelor.sdk.SearchRepository
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.resources.StringProvider
import com.ixdelia.utils.rx.RxSchedulers

/**
 * What the profile screens take from the rest of the app.
 */
interface ProfileFeatureDependencies {
    /**
     * Used only when an account-info presenter is built.
     */
    fun accountApi(): AccountApi
    fun analyticsPreferences(): AnalyticsPreferences
    fun appRouter(): AppRouter
    /**
     * Formatted together with appVersionCode into the profile's version row.
     */
    fun appVersion(): String
    /**
     * Returned as a primitive int, so its provider's null check never fires.
     */
    fun appVersionCode(): Int
    fun application(): Application
    fun authFeatureAvailability(): AuthFeatureAvailability
    fun authProcessor(): AuthProcessor
    fun buildInfo(): BuildInfo
    fun currencyRepository(): CurrencyRepository
    fun developerFeatureAvailability(): DeveloperFeatureAvailability
    /**
     * The same method fills both navigator parameters of the profile presenter and the navigator
     * of the account-info presenter.
     */
    fun externalNavigator(): ProfileFeatureExternalNavigator
    fun feedbackEmailComposer(): FeedbackEmailComposer
    fun profilePreferences(): ProfilePreferences
    fun rateUsConditionsTracker(): RateUsConditionsTracker
    fun remoteConfigRepository(): HlRemoteConfigRepository
    fun rxSchedulers(): RxSchedulers
    fun searchRepository(): SearchRepository
    /**
     * Reaches only the profile analytics provider.
     */
    fun statisticsTracker(): StatisticsTracker
    fun stringProvider(): StringProvider
}
