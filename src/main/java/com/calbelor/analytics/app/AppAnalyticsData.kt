/*
 * Holds the app-wide analytics state in one object: six AtomicReference holders for profile, flag
 * and auth objects, plus typed values (long, string, boolean, int and app-specific kinds). Each
 * typed value is bound to one private MapDelegate and to one string key from the companion object.
 * Every member is created lazily on first access, so members can be touched in any order and an
 * unused one is never built. Callers set and read the holders directly, while the delegate is
 * reached only through the typed properties.
 */
package com.calbelor.analytics.app

import cyvatix.common.statistics.propertytracker.params.ProfileParams
import com.calbelor.analytics.DeeplinkTargetValue
import com.calbelor.analytics.OrientationValue
import com.calbelor.analytics.ScreenNameValue
import com.calbelor.analytics.SearchReferrerButtonValue
import com.calbelor.analytics.SearchStartSourceValue
import com.calbelor.analytics.UppercaseStringValue
import io.denison.typedvalue.common.BoolValue
import io.denison.typedvalue.common.IntValue
import io.denison.typedvalue.common.LongValue
import io.denison.typedvalue.common.StringValue
import io.denison.typedvalue.delegate.MapDelegate
import java.util.concurrent.atomic.AtomicReference

/**
 * State is shared only by sharing an instance: a second instance would get its own delegate and
 * its own holders.
 */
class AppAnalyticsData {

    /**
     * The single store behind every typed value here; it is private, so it is reached only through
     * those values, each of which receives it together with its own key.
     */
    private val delegate = MapDelegate()

    /**
     * Each holder starts empty, so get() returns null until a caller sets it. Kotlin's default
     * lazy is synchronized, so threads racing on first access all receive the same holder and
     * never write into two separate ones.
     */
    val deviceParams: AtomicReference<ProfileParams.Device>
            by lazy { AtomicReference<ProfileParams.Device>() }

    val systemParams: AtomicReference<ProfileParams.System>
            by lazy { AtomicReference<ProfileParams.System>() }

    val remoteFlags: AtomicReference<AppRemoteFlags>
            by lazy { AtomicReference<AppRemoteFlags>() }

    val unitSystem: AtomicReference<ProfileParams.UnitSystem>
            by lazy { AtomicReference<ProfileParams.UnitSystem>() }

    val priceDisplay: AtomicReference<ProfileParams.HotelsPriceDisplay>
            by lazy { AtomicReference<ProfileParams.HotelsPriceDisplay>() }

    val authState: AtomicReference<AuthState>
            by lazy { AtomicReference<AuthState>() }

    /**
     * The third argument is the default handed to each typed value, here 0 for the version code;
     * the string, boolean and int values below pass "", false and 0 the same way.
     */
    val appVersionCode: LongValue
            by lazy { LongValue(delegate, KEY_APP_VERSION_CODE, 0) }

    val appVersionName: StringValue
            by lazy { StringValue(delegate, KEY_APP_VERSION_NAME, "") }

    val installCampaign: StringValue
            by lazy { StringValue(delegate, KEY_INSTALL_CAMPAIGN, "") }

    val installMediaSource: StringValue
            by lazy { StringValue(delegate, KEY_INSTALL_MEDIA_SOURCE, "") }

    val installMarker: StringValue
            by lazy { StringValue(delegate, KEY_INSTALL_MARKER, "") }

    val installDeeplink: BoolValue
            by lazy { BoolValue(delegate, KEY_INSTALL_DEEPLINK, false) }

    /**
     * Built from the delegate and key only, unlike the plain values, so any default or normalising
     * lives in UppercaseStringValue itself. OrientationValue, ScreenNameValue,
     * SearchStartSourceValue, SearchReferrerButtonValue and DeeplinkTargetValue below are built
     * the same way.
     */
    val currency: UppercaseStringValue
            by lazy { UppercaseStringValue(delegate, KEY_CURRENCY) }

    val region: StringValue
            by lazy { StringValue(delegate, KEY_REGION, "") }

    val host: StringValue
            by lazy { StringValue(delegate, KEY_HOST, "") }

    val mobileToken: StringValue
            by lazy { StringValue(delegate, KEY_MOBILE_TOKEN, "") }

    val screenOrientation: OrientationValue
            by lazy { OrientationValue(delegate, KEY_SCREEN_ORIENTATION) }

    val locationAllowed: BoolValue
            by lazy { BoolValue(delegate, KEY_LOCATION_SERVICES, false) }

    val locationRequested: BoolValue
            by lazy { BoolValue(delegate, KEY_LOCATION_REQUESTED, false) }

    val notificationsAllowed: BoolValue
            by lazy { BoolValue(delegate, KEY_NOTIFICATIONS_SERVICES, false) }

    val favorites: IntValue
            by lazy { IntValue(delegate, KEY_FAVORITES, 0) }

    val currentSearchStateScreen: ScreenNameValue
            by lazy { ScreenNameValue(delegate, KEY_SCREEN_NAME) }

    val splitView: BoolValue
            by lazy { BoolValue(delegate, KEY_SCREEN_SPLIT_VIEW, false) }

    val searchStartSource: SearchStartSourceValue
            by lazy { SearchStartSourceValue(delegate, KEY_HOTELS_SEARCH_SOURCE) }

    val searchReferrerButton: SearchReferrerButtonValue
            by lazy { SearchReferrerButtonValue(delegate, KEY_SEARCH_REFERRER_BUTTON) }

    val searchReferrer: StringValue
            by lazy { StringValue(delegate, KEY_SEARCH_REFERRER, "") }

    val searchAuto: BoolValue
            by lazy { BoolValue(delegate, KEY_SEARCH_AUTO, false) }

    val deeplinkUrl: StringValue
            by lazy { StringValue(delegate, KEY_DEEPLINK_URL, "") }

    val deeplinkTarget: DeeplinkTargetValue
            by lazy { DeeplinkTargetValue(delegate, KEY_DEEPLINK_TYPE) }

    val deeplinkMarker: StringValue
            by lazy { StringValue(delegate, KEY_DEEPLINK_MARKER, "") }

    val lastAutoCompleteFailed: BoolValue
            by lazy { BoolValue(delegate, KEY_LAST_AUTOCOMPLETE_FAILED, false) }

    val deeplinkUtmCampaign: StringValue
            by lazy { StringValue(delegate, KEY_DEEPLINK_UTM_CAMPAIGN, "") }

    val deeplinkUtmContent: StringValue
            by lazy { StringValue(delegate, KEY_DEEPLINK_UTM_CONTENT, "") }

    val deeplinkUtmMedium: StringValue
            by lazy { StringValue(delegate, KEY_DEEPLINK_UTM_MEDIUM, "") }

    val deeplinkUtmSource: StringValue
            by lazy { StringValue(delegate, KEY_DEEPLINK_UTM_SOURCE, "") }

    val installType: StringValue
            by lazy { StringValue(delegate, KEY_INSTALL_TYPE, "") }

    val installDate: StringValue
            by lazy { StringValue(delegate, KEY_INSTALL_DATE, "") }

    companion object {

        /**
         * Each constant names the entry one property is bound to in the shared delegate. All keys
         * are distinct, so no two properties share an entry, and editing a string changes which
         * entry its property uses.
         */
        private const val KEY_APP_VERSION_CODE = ".KEY_APP_VERSION_CODE"
        private const val KEY_APP_VERSION_NAME = ".KEY_APP_VERSION_NAME"
        private const val KEY_INSTALL_CAMPAIGN = ".KEY_INSTALL_CAMPAIGN"
        private const val KEY_INSTALL_MEDIA_SOURCE = ".KEY_INSTALL_MEDIA_SOURCE"
        private const val KEY_INSTALL_MARKER = ".KEY_INSTALL_MARKER"
        private const val KEY_INSTALL_TYPE = ".KEY_INSTALL_TYPE"
        private const val KEY_INSTALL_DEEPLINK = ".KEY_INSTALL_DEEPLINK"

        private const val KEY_INSTALL_DATE = ".KEY_INSTALL_DATE"

        private const val KEY_CURRENCY = ".KEY_CURRENCY"
        private const val KEY_REGION = ".KEY_REGION"
        private const val KEY_HOST = ".KEY_HOST"
        private const val KEY_MOBILE_TOKEN = ".KEY_MOBILE_TOKEN"
        private const val KEY_SCREEN_ORIENTATION = ".KEY_SCREEN_ORIENTATION"
        private const val KEY_LOCATION_SERVICES = ".KEY_LOCATION_SERVICES"
        private const val KEY_LOCATION_REQUESTED = ".KEY_LOCATION_REQUESTED"
        private const val KEY_NOTIFICATIONS_SERVICES = ".KEY_NOTIFICATIONS_SERVICES"

        private const val KEY_FAVORITES = ".KEY_FAVORITES"

        private const val KEY_HOTELS_SEARCH_SOURCE = "KEY_HOTELS_SEARCH_SOURCE"
        private const val KEY_SEARCH_REFERRER_BUTTON = ".SEARCH_REFERRER_BUTTON"
        private const val KEY_SEARCH_REFERRER = ".SEARCH_REFERRER"
        private const val KEY_SEARCH_AUTO = ".SEARCH_AUTO"
        private const val KEY_DEEPLINK_URL = ".KEY_DEEPLINK_URL"
        private const val KEY_DEEPLINK_TYPE = ".KEY_DEEPLINK_TYPE"
        private const val KEY_DEEPLINK_MARKER = ".KEY_DEEPLINK_MARKER"
        private const val KEY_LAST_AUTOCOMPLETE_FAILED = ".LAST_AUTOCOMPLETE_FAILED"

        private const val KEY_DEEPLINK_UTM_CAMPAIGN = ".KEY_DEEPLINK_UTM_CAMPAIGN"
        private const val KEY_DEEPLINK_UTM_CONTENT = ".KEY_DEEPLINK_UTM_CONTENT"
        private const val KEY_DEEPLINK_UTM_MEDIUM = ".KEY_DEEPLINK_UTM_MEDIUM"
        private const val KEY_DEEPLINK_UTM_SOURCE = ".KEY_DEEPLINK_UTM_SOURCE"

        private const val KEY_SCREEN_NAME = ".KEY_SCREEN_NAME"
        private const val KEY_SCREEN_SPLIT_VIEW = ".KEY_SCREEN_SPLIT_VIEW"
    }
}
