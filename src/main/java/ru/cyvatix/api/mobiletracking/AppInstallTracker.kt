/*
 * Stores the first launch's time and app version in preferences, then reports an install to the
 * mobile tracking service until a report succeeds. trackLaunch writes the first-launch values
 * once. While isFirstLaunchTracked is false, it sends a statistics Install event and a network
 * call. The call is picked by trackInstall from the build type. Success sets the tracked flag both
 * in the repository property and in the first_launch_tracked preference.
 */
package ru.cyvatix.api.mobiletracking

import android.app.Application
import android.os.Build
import cyvatix.common.statistics.api.StatisticsEvent
import cyvatix.common.statistics.api.StatisticsTracker
import cyvatix.common.statistics.appsflyer.AppsFlyer
import com.ixdelia.utils.AppBuildInfo
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.rx.RxSchedulers
import io.reactivex.Completable
import ru.cyvatix.api.RetryRx2Func
import ru.cyvatix.api.mobiletracking.params.MobileTrackingParams
import ru.cyvatix.core.identification.UserIdentificationPrefs
import ru.cyvatix.core.utils.CoreCyvatixUtils
import ru.cyvatix.dependencies.CyvatixDependencies
import ru.cyvatix.repositories.iatasfetcher.IatasFetcherRepository
import ru.cyvatix.repositories.statistics.StatsPrefsRepository
import ru.cyvatix.source.DeviceDataProvider
import timber.log.Timber

// Reports the first app launch as an install to the mobile tracking service
class AppInstallTracker(
    private val appsFlyer: AppsFlyer,
    private val appBuildInfo: AppBuildInfo,
    private val deviceDataProvider: DeviceDataProvider,
    private val statsPrefsRepository: StatsPrefsRepository,
    private val mobileTrackingService: MobileTrackingService,
    private val application: Application,
    private val rxSchedulers: RxSchedulers,
    private val statisticsTracker: StatisticsTracker
) {
    fun trackLaunch() {
        // Remember time and version of the very first launch
        if (!statsPrefsRepository.prefs.getBoolean("first_launch_stats", false)) {
            // The time, the version and the guard flag go in one edit. As a result, the flag is
            // never stored without the values that InstallConversionTracker later reads.
            statsPrefsRepository.prefs.edit()
                .putLong("first_launch_time_stats", System.currentTimeMillis())
                .putString("first_launch_version", statsPrefsRepository.appVersionName)
                .putBoolean("first_launch_stats", true)
                .apply()
        }
        if (!statsPrefsRepository.isFirstLaunchTracked) {
            // This event fires on every launch until a report succeeds, not only on the first one.
            statisticsTracker.trackEvent(StatisticsEvent.Install)
            // If the retried call still ends in error, Timber logs it and the flag stays false, so
            // the next trackLaunch sends the install again.
            trackInstall()
                .retry(RetryRx2Func())
                .subscribeOn(rxSchedulers.io())
                .observeOn(rxSchedulers.ui())
                .subscribe({
                    // The flag is set only after the request completes. This means an interrupted
                    // launch reports again next time.
                    statsPrefsRepository.isFirstLaunchTracked = true
                    statsPrefsRepository.prefs.edit().putBoolean("first_launch_tracked", true).apply()
                }, Timber::e)
        }
    }

    /**
     * SDK builds send only the device info header, built with a null argument. All other builds
     * send full MobileTrackingParams with AppsFlyer ids, client info and the device model.
     */
    private fun trackInstall(): Completable =
        if (appBuildInfo.appType === BuildInfo.AppType.SDK) {
            mobileTrackingService.trackNewSdkInstall(deviceDataProvider.clientDeviceInfoHeaderBuilder.build(null))
        } else {
            mobileTrackingService.trackNewInstall(createMobileTrackingParams())
        }

    private fun createMobileTrackingParams(): MobileTrackingParams =
        run {
            val builder = MobileTrackingParams.Builder()
                .appsflyerAppId(application.packageName)
                .appsflyerDeviceId(appsFlyer.appsFlyerUID)
            // Client info reads the application, currency and token from the global dependencies
            // rather than from the injected fields. geoLocation is the saved nearest_iata value,
            // or null when none is stored.
            val dependencies = CyvatixDependencies.dependencies
            builder.clientInfo(
                CoreCyvatixUtils.createClientInfoBuilder(dependencies.application())
                    .currency(dependencies.appPreferences().currency.get())
                    .token(UserIdentificationPrefs(dependencies.application()).token)
                    .geoLocation(IatasFetcherRepository.preferences.getString("nearest_iata", null))
                    .build()
            )
                .deviceType(Build.MODEL)
                .build()
        }
}
