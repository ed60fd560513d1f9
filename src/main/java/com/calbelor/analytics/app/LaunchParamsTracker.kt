/*
 * Gathers the launch-time state of the app, the device and the user and writes it into the
 * interactor's analytics data and preferences. Everything happens in one synchronous run, invoked
 * when the Completable from trackLaunchParams is subscribed. The steps run in order: a deeplink in
 * the intent, first launch and build info, profile settings, device metrics and installed apps,
 * permissions and remote flags, and finally the session check. Each value is written to its own
 * property as soon as it is known, so an exception part way through leaves the earlier ones set.
 */
package com.calbelor.analytics.app

import android.accessibilityservice.AccessibilityServiceInfo
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import android.util.Size
import android.view.WindowManager
import android.view.accessibility.AccessibilityManager
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.os.ConfigurationCompat
import cyvatix.common.statistics.propertytracker.params.DeviceParams
import cyvatix.common.statistics.propertytracker.params.ExternalAppsParams
import cyvatix.common.statistics.propertytracker.params.ExternalAppsParams.ExternalApp
import cyvatix.common.statistics.propertytracker.params.ProfileParams
import cyvatix.common.statistics.propertytracker.params.SystemParams
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.instantapps.InstantApps
import com.calbelor.analytics.Constants
import com.calbelor.api.model.AuthState
import com.calbelor.core.remoteconfig.HlRemoteConfigParam
import com.calbelor.deeplink.LaunchParams
import com.calbelor.utils.AndroidUtils
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.kotlin.isGoogleServicesAvailable
import io.reactivex.functions.Action
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale
import kotlin.math.pow
import kotlin.math.sqrt
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import ru.cyvatix.core.R

/**
 * One instance covers one launch; it keeps no state between runs and reads everything else through
 * the interactor.
 */
internal class LaunchParamsTracker(
    private val interactor: AppAnalyticsInteractor,
    private val intent: Intent,
    private val allowSendDeeplinkOpened: Boolean,
    private val activity: Activity
) : Action {

    override fun run() {
        // Uses the same host test as FirebaseDynamicLinkMapper. Here the deeplink is recorded only
        // when the caller allows it and the intent carries data.
        val source = if (intent.data?.host != null) Constants.LaunchSource.DEEPLINK else Constants.LaunchSource.DIRECT
        val launchParams = intent.data?.let { LaunchParams.fromUri(it) }
        if (source == Constants.LaunchSource.DEEPLINK && launchParams != null && allowSendDeeplinkOpened) {
            interactor.fillDeeplinkParams(launchParams)
            interactor.analytics.sendEvent(AppAnalyticsEvent.DeepLinkOpened)
        }

        // The date is written only while firstLaunch is true. Because firstLaunch is cleared a few
        // lines below, it is set on the first run only, in UTC.
        if (interactor.analyticsPreferences.firstLaunch.get()) {
            interactor.analyticsPreferences.firstSessionDate.set(LocalDateTime.now(ZoneId.of("UTC")))
        }
        // Instant apps always report "instantapp" as their build type; for an installed app a null
        // store becomes an empty string on the next line.
        val storeName = if (!InstantApps.isInstantApp(interactor.application)) {
            interactor.buildInfo.store
        } else {
            "instantapp"
        }
        interactor.analyticsPreferences.appBuildType.set(storeName.orEmpty())
        // A null appType leaves the stored value untouched here, but the external-apps step below
        // rejects a null appType.
        interactor.buildInfo.appType?.let { interactor.analyticsPreferences.appType.setData(it) }
        interactor.analyticsPreferences.firstLaunch.set(false)
        interactor.analyticsData.appVersionCode.set(interactor.appVersionCode.toLong())
        // The store suffix comes from buildInfo even for instant apps. Version name 2.1 with store
        // "google" gives "2.1-google", and a null store prints as "null".
        interactor.analyticsData.appVersionName.set("${interactor.appVersionName}-${interactor.buildInfo.store}")
        interactor.analyticsData.authState.set(
            when (val state = interactor.profilePreferences.authState.get()) {
                is AuthState.Authorized -> ProfileParams.AuthState.Authorized(
                    ProfileParams.SocialNetwork.Factory.fromCode(state.socialNetworkCode),
                    state.accountInfo.id
                )
                // An authorized state carries its social network, resolved from its code, and its
                // account id; an unauthorized state carries neither.
                AuthState.Unauthorized -> ProfileParams.AuthState.Unauthorized
            }
        )
        interactor.analyticsData.currency.set(interactor.profilePreferences.currency.get())

        // The device readings below query system services through the activity rather than the
        // application.
        val context: Context = activity
        val appType = interactor.buildInfo.appType
        // This is null when there is no telephony service or no SIM country. Otherwise it is
        // upper-cased with the root locale, so the result does not depend on the device language.
        val simCountry = ContextCompat.getSystemService(context, TelephonyManager::class.java)
            ?.simCountryIso
            ?.toUpperCase(Locale.ROOT)
        // getAdvertisingIdInfo throws when it is called on the main thread or when the service is
        // unavailable; runCatching turns any such failure into a null id.
        val advertisingId = runCatching { AdvertisingIdClient.getAdvertisingIdInfo(context).id }.getOrNull()

        val resolutionMetrics = DisplayMetrics()
        // If the WindowManager or the display is missing, the metrics keep their zero defaults and
        // the resolution is reported as 0x0.
        ContextCompat.getSystemService(context, WindowManager::class.java)?.defaultDisplay?.getRealMetrics(resolutionMetrics)
        val widthPixels = resolutionMetrics.widthPixels
        val heightPixels = resolutionMetrics.heightPixels

        // Screen diagonal in inches, rounded to one decimal
        val sizeMetrics = DisplayMetrics()
        ContextCompat.getSystemService(context, WindowManager::class.java)?.defaultDisplay?.getRealMetrics(sizeMetrics)
        // Pixels divided by the physical dpi give inches per side. Take 1080x2340 px at 400 dpi on
        // both axes: 2.7 in by 5.85 in, a diagonal of sqrt(41.5125) ≈ 6.443, which rounds half-up
        // to 6.4.
        val widthInches = sizeMetrics.widthPixels.toDouble() / sizeMetrics.xdpi
        val heightInches = sizeMetrics.heightPixels.toDouble() / sizeMetrics.ydpi
        // The BigDecimal is built from the Double's printed string, so rounding acts on the
        // decimal value shown rather than on the binary fraction.
        val displaySize = BigDecimal(sqrt(heightInches.pow(2) + widthInches.pow(2)).toString())
            .setScale(1, RoundingMode.HALF_UP)
            .toDouble()

        val densityMetrics = DisplayMetrics()
        ContextCompat.getSystemService(context, WindowManager::class.java)?.defaultDisplay?.getRealMetrics(densityMetrics)
        // density is the logical scale factor relative to 160 dpi; for example, 420 dpi gives
        // 2.625.
        val screenDensity = densityMetrics.density

        val fontScale = context.resources.configuration.fontScale
        val hasPlayServices = isGoogleServicesAvailable(context)
        // Only the night bits of uiMode are compared. In the check below, a missing or disabled
        // AccessibilityManager makes the chain null, and == true maps that to false.
        val isNightMode =
            (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        // Blind mode: a spoken feedback accessibility service is enabled
        val isBlindMode = ContextCompat.getSystemService(context, AccessibilityManager::class.java)
            ?.takeIf { it.isEnabled }
            ?.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN)
            ?.isNotEmpty() == true

        // checkNotNull throws IllegalStateException for a null appType, and the Completable then
        // errors. The branch follows the enum's ordinal, so reordering AppType constants changes
        // which app lists each type checks, and ordinals other than 0 to 3 throw.
        val externalApps = when (checkNotNull(appType).ordinal) {
            // Four groups are filled in constructor order, each holding only the apps from its
            // list that installedApps finds on the device.
            0 -> ExternalAppsParams(
                ExternalAppsParams.installedApps(
                    context,
                    ExternalApp.AEROFLOT,
                    ExternalApp.EMIRATES,
                    ExternalApp.S7,
                    ExternalApp.POBEDA,
                    ExternalApp.UTAIR,
                    ExternalApp.URAL_AIRLINES
                ),
                ExternalAppsParams.installedApps(
                    context,
                    ExternalApp.ODNOKLASSNIKI,
                    ExternalApp.TWITTER,
                    ExternalApp.VKONTAKTE,
                    ExternalApp.WECHAT
                ),
                ExternalAppsParams.installedApps(
                    context,
                    ExternalApp.FACEBOOK_MESSENGER,
                    ExternalApp.FACEBOOK_MESSENGER_LITE,
                    ExternalApp.LINE
                ),
                ExternalAppsParams.installedApps(
                    context,
                    ExternalApp.AGODA,
                    ExternalApp.AIRBN,
                    ExternalApp.BOOKING,
                    ExternalApp.EXPEDIA,
                    ExternalApp.CALBELOR,
                    ExternalApp.VKARMANE,
                    ExternalApp.KAYAK,
                    ExternalApp.MOMONDO,
                    ExternalApp.ONETWOTRIP,
                    ExternalApp.OSTROVOK,
                    ExternalApp.SKYSCANNER,
                    ExternalApp.TRAVELATA,
                    ExternalApp.TRIPADVISOR,
                    ExternalApp.YANDEX_FLIGHTS,
                    ExternalApp.KUPIBILET,
                    ExternalApp.TUTU_RU,
                    ExternalApp.SLETAT_RU,
                    ExternalApp.OZON_TRAVEL,
                    ExternalApp.LEVEL_TRAVEL
                )
            )
            // These two ordinals report default-constructed params and query no packages.
            1, 3 -> ExternalAppsParams()
            // Only travelApps is filled for this ordinal; the other groups keep their defaults.
            2 -> ExternalAppsParams(
                travelApps = ExternalAppsParams.installedApps(
                    context,
                    ExternalApp.AIRBN,
                    ExternalApp.ANYWAY,
                    ExternalApp.AGODA,
                    ExternalApp.BOOKING,
                    ExternalApp.EXPEDIA,
                    ExternalApp.OSTROVOK,
                    ExternalApp.OKTOGO,
                    ExternalApp.TRIVAGO,
                    ExternalApp.ROOMGURU,
                    ExternalApp.SKYSCANNER,
                    ExternalApp.KAYAK,
                    ExternalApp.HOTELTONIGHT,
                    ExternalApp.WEGO,
                    ExternalApp.ZENHOTELS,
                    ExternalApp.ONETWOTRIP,
                    ExternalApp.HRS,
                    ExternalApp.HRS_B2,
                    ExternalApp.HRS_HOLIDAYS,
                    ExternalApp.BOOKINGNOW,
                    ExternalApp.HOTELSCOM,
                    ExternalApp.MOMONDO
                )
            )
            else -> throw NoWhenBranchMatchedException()
        }

        // deviceType follows a resource boolean, so it tracks the resource qualifiers rather than
        // the measured screen. locationCountry is the first configuration locale's country.
        // installationId is always null, and the advertising id goes in the androidId field.
        interactor.analyticsData.deviceParams.set(
            DeviceParams(
                deviceType = if (context.resources.getBoolean(R.bool.is_phone)) {
                    DeviceParams.DeviceType.PHONE
                } else {
                    DeviceParams.DeviceType.TABLET
                },
                locationCountry = ConfigurationCompat.getLocales(context.resources.configuration)[0].country,
                simCountry = simCountry,
                installationId = null,
                androidId = advertisingId,
                displayResolution = Size(widthPixels, heightPixels),
                displaySize = displaySize,
                screenDensity = screenDensity,
                hasPlayServices = hasPlayServices,
                fontScale = fontScale,
                isNightMode = isNightMode,
                isBlindMode = isBlindMode,
                externalApps = externalApps
            )
        )
        interactor.analyticsData.host.set(interactor.host)
        // This reflects the current permission state, read from the application context on every
        // launch.
        interactor.analyticsData.locationAllowed.set(AndroidUtils.hasLocationPermission(interactor.application))
        interactor.analyticsData.locationRequested.set(interactor.analyticsPreferences.locationRequested.get())
        interactor.analyticsData.mobileToken.set(interactor.token)
        interactor.analyticsData.notificationsAllowed.set(
            NotificationManagerCompat.from(interactor.application).areNotificationsEnabled()
        )
        // A true totalPricePerNight maps to NIGHT, and a false one maps to TOTAL.
        interactor.analyticsData.priceDisplay.set(
            if (interactor.profilePreferences.totalPricePerNight.get()) {
                ProfileParams.HotelsPriceDisplay.NIGHT
            } else {
                ProfileParams.HotelsPriceDisplay.TOTAL
            }
        )
        // region reads the JVM default locale, so it can differ from locationCountry, which reads
        // the configuration's locale list.
        interactor.analyticsData.region.set(Locale.getDefault().country)
        // Snapshots every remote config param as a key-to-string pair, so each launch reports all
        // flags with whatever values the repository holds at this moment.
        interactor.analyticsData.remoteFlags.set(
            HlRemoteConfigParam.values().associate { param ->
                param.key to interactor.remoteConfigRepository.remoteConfig.getString(param)
            }
        )
        interactor.analyticsData.screenOrientation.setData(AndroidUtils.isPortrait(activity))
        interactor.analyticsData.splitView.set(AndroidUtils.isInMultiWindowMode(activity))
        // networkOperatorName is null when the telephony service is absent.
        interactor.analyticsData.systemParams.set(
            SystemParams(
                networkOperatorName = ContextCompat.getSystemService(activity, TelephonyManager::class.java)
                    ?.networkOperatorName,
                systemLanguage = Locale.getDefault().language,
                platform = "Android",
                sdkInt = Build.VERSION.SDK_INT
            )
        )

        interactor.analyticsData.unitSystem.set(
            interactor.unitSystemParam(interactor.profilePreferences.unitSystem.get())
        )

        // Only the CALBELOR app type counts sessions. For an enum constant, === behaves the same
        // as ==.
        if (interactor.buildInfo.appType === BuildInfo.AppType.CALBELOR) {
            // Suppose the stored start is 90 minutes old. Then duration is 5,400,000 ms, which is
            // at least 3,600,000, so the count goes up, SessionStarted is sent and the start moves
            // to now. A launch 30 minutes later does nothing.
            val duration =
                System.currentTimeMillis() - interactor.analyticsPreferences.sessionStartMillis.get()
            if (duration >= AppAnalyticsInteractor.LAUNCH_TIME_PERIOD) {
                interactor.appPreferences.sessionsCount.increment()
                interactor.analytics.sendEvent(AppAnalyticsEvent.SessionStarted)
                // The start moves only when a session is counted, so launches within the hour do
                // not push the window forward.
                interactor.analyticsPreferences.sessionStartMillis.set(System.currentTimeMillis())
            }
        }
    }
}
