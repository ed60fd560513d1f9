/*
 * Holds the dependencies and shared analytics state that launch tracking needs, and lends them to
 * two helper classes that do the work. trackLaunchParams wraps a LaunchParamsTracker in a
 * Completable, so nothing is gathered until the caller subscribes. trackFirebaseDynamicLink
 * resolves the dynamic link from the intent and flatMaps the URI through
 * FirebaseDynamicLinkMapper. Both helpers call back into fillDeeplinkParams to persist the
 * deeplink fields into appPreferences and analyticsData before they send DeepLinkOpened. The
 * companion holds the one-hour session window and a parser for dash-separated link strings.
 */
package com.calbelor.analytics.app

import android.app.Activity
import android.app.Application
import android.content.Intent
import cyvatix.common.statistics.propertytracker.params.ProfileParams
import com.calbelor.analytics.Constants
import com.calbelor.analytics.prefererences.AnalyticsPreferences
import com.calbelor.app.preferences.AppPreferences
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.core.remoteconfig.HlRemoteConfigRepository
import com.calbelor.deeplink.LaunchParams
import com.ixdelia.core.dynamiclinks.DynamicLinks
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.distance.UnitSystem
import io.reactivex.Completable
import io.reactivex.Single
import java.text.ParseException
import java.util.concurrent.TimeUnit
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import timber.log.Timber

class AppAnalyticsInteractor(
    val analytics: AppAnalytics,
    val analyticsData: AppAnalyticsData,
    val analyticsPreferences: AnalyticsPreferences,
    val application: Application,
    val appPreferences: AppPreferences,
    val buildInfo: BuildInfo,
    val dynamicLinks: DynamicLinks,
    val profilePreferences: ProfilePreferences,
    val appVersionCode: Int,
    val appVersionName: String,
    val host: String,
    val remoteConfigRepository: HlRemoteConfigRepository,
    val token: String
) {

    /**
     * Runs on every construction, so the search referrer and its button start at their neutral
     * values before any event can be logged through this instance.
     */
    init {
        analyticsData.searchReferrer.set("none")
        val searchReferrerButton = analyticsData.searchReferrerButton
        searchReferrerButton.set(searchReferrerButton.serialize(Constants.SearchReferrerButton.NONE))
    }

    /**
     * Forwards the event to AppAnalytics unchanged; the launch-time properties that go with events
     * are filled separately by trackLaunchParams.
     */
    fun logEvent(event: AppEvent) = analytics.sendEvent(event)

    /**
     * Crash-report breadcrumb. Stand-in: this build has no crash-report service, so the message
     * goes to the log.
     */
    fun logSentryInfo(message: () -> String) {
        // The lambda is invoked right here, before Timber sees it, so the message is built even
        // when no tree is planted.
        Timber.i(message())
    }

    /**
     * Records the launch: the deeplink it came with (when allowed) and every analytics property.
     */
    fun trackLaunchParams(activity: Activity, intent: Intent, allowSendDeeplinkOpened: Boolean): Completable =
        Completable.fromAction(LaunchParamsTracker(this, intent, allowSendDeeplinkOpened, activity))

    /**
     * The launch params of the dynamic link the app was opened with; emits nothing when there is
     * none.
     */
    fun trackFirebaseDynamicLink(intent: Intent): Single<LaunchParams> =
        dynamicLinks.getDynamicLink(intent).flatMap(FirebaseDynamicLinkMapper(this))

    /**
     * Exhaustive when over both UnitSystem values, with NON_METRIC reported as IMPERIAL; a new
     * UnitSystem constant stops this compiling until it gets a branch.
     */
    internal fun unitSystemParam(unitSystem: UnitSystem): ProfileParams.UnitSystem = when (unitSystem) {
        UnitSystem.METRIC -> ProfileParams.UnitSystem.METRIC
        UnitSystem.NON_METRIC -> ProfileParams.UnitSystem.IMPERIAL
    }

    /**
     * Shared by both deeplink paths. appPreferences values are overwritten only when the link
     * carries them, so a link without a marker keeps the previous one. The analyticsData fields
     * are always overwritten, with an empty string when a value is missing.
     */
    fun fillDeeplinkParams(launchParams: LaunchParams) {
        launchParams.marker?.also { appPreferences.deeplinkMarker.set(it) }
        launchParams.hls?.also { appPreferences.deeplinkHls.set(it) }

        // Blank UTM values are skipped, so source "ads", a blank medium and campaign "spring" give
        // "utm_source=ads&utm_campaign=spring"; values are not URL-encoded, and utmContent goes
        // only to analyticsData.
        val utmParams = ArrayList<String>()
        launchParams.utmSource?.takeIf { it.isNotBlank() }?.run { utmParams.add("utm_source=${launchParams.utmSource}") }
        launchParams.utmMedium?.takeIf { it.isNotBlank() }?.run { utmParams.add("utm_medium=${launchParams.utmMedium}") }
        launchParams.utmCampaign?.takeIf { it.isNotBlank() }?.run { utmParams.add("utm_campaign=${launchParams.utmCampaign}") }
        val utm: String = utmParams.joinToString("&")
        // With no non-blank UTM value the joined string is empty, and the stored details keep
        // whatever an earlier link left there.
        if (utm.isNotBlank()) {
            appPreferences.deeplinkUtmDetails.set(utm)
        }
        val deeplinkTarget = analyticsData.deeplinkTarget
        // The target is stored in the serialized form that deeplinkTarget itself produces from the
        // whole LaunchParams.
        deeplinkTarget.set(deeplinkTarget.serialize(launchParams))
        analyticsData.deeplinkMarker.set(launchParams.marker ?: "")
        analyticsData.deeplinkUtmSource.set(launchParams.utmSource ?: "")
        analyticsData.deeplinkUtmMedium.set(launchParams.utmMedium ?: "")
        analyticsData.deeplinkUtmCampaign.set(launchParams.utmCampaign ?: "")
        analyticsData.deeplinkUtmContent.set(launchParams.utmContent ?: "")
        analyticsData.deeplinkUrl.set(launchParams.url ?: "")
    }

    companion object {
        /**
         * One hour is 3,600,000 ms. LaunchParamsTracker counts a new session only when at least
         * this much time has passed since the stored session start.
         */
        val LAUNCH_TIME_PERIOD = TimeUnit.HOURS.toMillis(1)

        // Link format: type-id-checkIn-checkOut-guests, dates as ddMMyyyy
        @Throws(ParseException::class)
        fun parseAppsflyerLink(link: String): LaunchParams {
            try {
                // dropLastWhile drops only trailing empty pieces, so a link ending in a dash still
                // splits into five parts; a link with fewer than five parts throws
                // IndexOutOfBoundsException, which the catch below rewraps.
                val parts = link.split(regex = "-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val type = parts[0]
                val formatter = DateTimeFormatter.ofPattern("ddMMyyyy")
                // Both dates must match ddMMyyyy exactly; anything else throws
                // DateTimeParseException, which is also rewrapped below.
                val startDate = LocalDate.parse(parts[2], formatter)
                val endDate = LocalDate.parse(parts[3], formatter)
                val guests = parts[4].toInt()
                val pickedObject = parts[1]

                return when (type) {
                    "I" -> LaunchParams(startDate, endDate, pickedObject, guests)
                    "H" -> LaunchParams(startDate, endDate, null, guests, null, pickedObject.toInt())
                    "L" -> LaunchParams(startDate, endDate, null, guests, pickedObject.toInt())
                    else -> throw ParseException("Unknown type $type", 0)
                }
            } catch (e: Exception) {
                // Every failure is rethrown as ParseException at offset 0, including the
                // unknown-type one thrown above. Only the message survives; the original exception
                // is not attached as the cause.
                throw ParseException(e.message, 0)
            }
        }
    }
}
