/*
 * Asks AppsFlyer for conversion data once. It turns that data into install user properties, using
 * the first-launch time and version stored by AppInstallTracker, and passes any install deeplink
 * to the caller. The appsflyer_tracked flag is set only inside the callback, so a launch whose
 * callback never runs asks again next time.
 */
package ru.cyvatix.api.mobiletracking

import cyvatix.common.statistics.appsflyer.AppsFlyer
import ru.cyvatix.api.mobiletracking.stats.AppInstallStatsInteractor
import ru.cyvatix.repositories.statistics.StatsPrefsRepository

// Responsible for getting AppsFlyer conversion tracking data
class InstallConversionTracker(
    private val appsFlyer: AppsFlyer,
    private val statsInteractor: AppInstallStatsInteractor,
    private val statsPrefsRepository: StatsPrefsRepository
) {
    fun trackConversion(onInstallDeeplink: (deeplink: String) -> Unit) {
        statsPrefsRepository.run {
            if (!isAppsflyerTracked) {
                // The install time falls back to 0, and the version to an empty string, when the
                // first-launch values were never stored.
                appsFlyer.getConversionData { parameters ->
                    statsInteractor.addAppsFlyerInstalledUserProperties(
                        parameters = parameters,
                        installTimestamp = prefs.getLong("first_launch_time_stats", 0),
                        installVersion = prefs.getString("first_launch_version", "")
                            ?: throw IllegalStateException("Required value was null.")
                    )
                    // AppsFlyer passes the install deeplink under af_dp
                    parameters[PARAM_DEEPLINK]?.let(onInstallDeeplink)

                    isAppsflyerTracked = true
                    prefs.edit().putBoolean("appsflyer_tracked", true).apply()
                }
            }
        }
    }

    companion object {
        private const val PARAM_DEEPLINK = "af_dp"
    }
}
