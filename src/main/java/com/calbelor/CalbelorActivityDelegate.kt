package com.calbelor

import android.app.Activity
import android.content.Intent

import cyvatix.common.navigation.AppRouter
import cyvatix.common.statistics.appsflyer.AppsFlyer

import com.calbelor.analytics.app.AppAnalytics
import com.calbelor.analytics.app.AppAnalyticsData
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

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import timber.log.Timber

/**
 * Holds the dependencies the activity needs and owns one CompositeDisposable for the subscriptions
 * it starts.
 */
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
     * Every subscription from this delegate is added here, so disposing it cancels any launch
     * tracking still in flight.
     */
    val disposables = CompositeDisposable()

    /**
     * andThen subscribes to the dynamic link step only after trackLaunchParams completes. An error
     * in either step is logged as a warning, and the deeplink resolver then gets nothing.
     */
    fun trackLaunchParams(activity: Activity, intent: Intent, isFreshLaunch: Boolean) {
        // Track launch params first, then resolve the dynamic link into launch params for the deeplink resolver
        appAnalyticsInteractor
            .trackLaunchParams(activity, intent, isFreshLaunch)
            .andThen(appAnalyticsInteractor.trackFirebaseDynamicLink(intent))
            .subscribeBy(onError = Timber::w, onSuccess = { deeplinkResolverInteractor.onNewLaunchParams(it) })
            .addTo(disposables)
    }
}
