/*
 * Groups the activity-level analytics and setup work: launch and dynamic-link tracking, one-time
 * install reporting, preference-change events, navigation analytics and default-currency setup.
 * Every method except the install check starts an Rx subscription and adds it to the shared
 * disposables, so disposing that container ends all of them together. The handler classes receive
 * this delegate and read its dependencies through it, which is why the constructor properties are
 * public. Calling a subscribing method twice opens a second, parallel subscription.
 */
package com.calbelor

import android.app.Activity
import android.content.Intent

import cyvatix.common.navigation.AppRouter
import cyvatix.common.statistics.appsflyer.AppsFlyer

import com.calbelor.analytics.app.AppAnalytics
import com.calbelor.analytics.app.AppAnalyticsData
import com.calbelor.analytics.app.AppAnalyticsEvent
import com.calbelor.analytics.app.AppAnalyticsInteractor
import com.calbelor.app.preferences.AppPreferences
import com.calbelor.core.account.sync.api.synchronizer.AccountDataSynchronizer
import com.calbelor.core.account.sync.api.synchronizer.FavoritesSynchronizer
import com.calbelor.core.location.LastKnownLocationProvider
import com.calbelor.core.location.NearestLocationsProvider
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.deeplink.DeeplinkResolverInteractor
import com.calbelor.gates.GatesLogosPrefetcher
import com.calbelor.notifier.SearchResultsNotifier
import com.calbelor.sdk.CurrencyRepository
import com.calbelor.sdk.SearchPreferences
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.rx.RxSchedulers

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import timber.log.Timber

class CalbelorActivityDelegate(
    val accountDataSynchronizer: AccountDataSynchronizer,
    val appAnalytics: AppAnalytics,
    val appAnalyticsData: AppAnalyticsData,
    val appAnalyticsInteractor: AppAnalyticsInteractor,
    val appPreferences: AppPreferences,
    val appRouter: AppRouter,
    val buildInfo: BuildInfo,
    val appsFlyer: AppsFlyer,
    val currencyRepository: CurrencyRepository,
    val deeplinkResolverInteractor: DeeplinkResolverInteractor,
    val favoritesSynchronizer: FavoritesSynchronizer,
    val gatesLogosPrefetcher: GatesLogosPrefetcher,
    val lastKnownLocationProvider: LastKnownLocationProvider,
    val nearestLocationsProvider: NearestLocationsProvider,
    val profilePreferences: ProfilePreferences,
    val rxSchedulers: RxSchedulers,
    val searchPreferences: SearchPreferences,
    val searchResultsNotifier: SearchResultsNotifier
) {
    /**
     * Holds every subscription made below; nothing in this class clears or disposes it, so the
     * owner must do that to end the streams.
     */
    val disposables = CompositeDisposable()

    /**
     * If either step fails, the error is only logged and the deeplink resolver is not called for
     * this launch.
     */
    fun trackLaunchParams(activity: Activity, intent: Intent, isFreshLaunch: Boolean) {
        // Track launch params first, then resolve the dynamic link into launch params for the deeplink resolver
        appAnalyticsInteractor
            .trackLaunchParams(activity, intent, isFreshLaunch)
            .andThen(appAnalyticsInteractor.trackFirebaseDynamicLink(intent))
            .subscribeBy(onError = Timber::w, onSuccess = { deeplinkResolverInteractor.onNewLaunchParams(it) })
            .addTo(disposables)
    }

    /**
     * Reports the install once per installation; the flag in the analytics preferences keeps it
     * from being sent again.
     */
    fun trackApplicationInstallIfNeeded() {
        val installTracked = appAnalyticsInteractor.analyticsPreferences.installTracked
        if (!installTracked.get()) {
            appAnalytics.sendEvent(AppAnalyticsEvent.AppInstalled)
            // The flag is written only after sendEvent returns, so if sending throws, the flag
            // stays unset and the next call tries again.
            installTracked.set(true)
        }
    }

    /**
     * Reports each later change of the profile's display preferences. skip(1) drops the value
     * every preference stream emits on subscription.
     */
    fun trackAnalyticsEvents() {
        // If any of the three preference streams errors, merge terminates, the logger records it,
        // and no later preference changes are reported.
        Observable.merge<AppAnalyticsEvent>(
            profilePreferences.currency.asObservable().skip(1).map { AppAnalyticsEvent.PreferenceChangedCurrency },
            profilePreferences.totalPricePerNight.asObservable().skip(1).map { AppAnalyticsEvent.PreferenceChangedPriceTotal },
            profilePreferences.unitSystem.asObservable().skip(1).map { AppAnalyticsEvent.PreferenceChangedUnitSystem }
        )
            .subscribeBy(onError = AnalyticsEventsErrorLogger, onNext = AnalyticsEventSender(appAnalytics))
            .addTo(disposables)
    }

    /**
     * Navigation events are not sent as analytics events here; the handler only updates the stored
     * analytics context.
     */
    fun trackNavigationEvents() {
        appRouter.observeNavigationEvents()
            .subscribeBy(onError = NavigationEventsErrorLogger, onNext = NavigationEventHandler(this))
            .addTo(disposables)
    }

    /**
     * Loads the currencies so the handler can store a default one when none is chosen yet.
     */
    fun initDefaultCurrency() {
        // The fetch runs on the io scheduler and the handler on the ui scheduler, so the
        // preference write happens on the ui thread.
        currencyRepository.observeCurrencies()
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.ui())
            .subscribeBy(onError = InitDefaultCurrencyErrorLogger, onSuccess = InitDefaultCurrencyHandler(this))
            .addTo(disposables)
    }
}
