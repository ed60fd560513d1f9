/*
 * Sorts a launch Intent into one integer launch type, worked out once in the init block from the
 * intent's action, extras and data URI. The checks run in a fixed priority order and the first
 * match wins. The scheme, host and path helpers feed those checks, and buildInfo supplies the
 * app's own scheme. The raw data URI and extras stay exposed so callers can read the rest of the
 * launch.
 */
package cyvatix.shared.launch

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.ixdelia.utils.AppBuildInfo

class LaunchIntentHolder(
  val intent: Intent,
  val buildInfo: AppBuildInfo
) {

  val data: Uri?
    get() = intent.data

  val intentExtras: Bundle?
    get() = intent.extras

  /**
   * Stays the default whenever no branch in init matches, because the final else branch returns
   * this same value.
   */
  var launchType = TYPE_APP_LAUNCH

  init {
    val extras: Bundle? = intent.extras

    // The marketing query parameter is checked first, so a non-blank value marks a notification
    // launch even for widget actions or explicit extras.
    launchType = if (getQueryParameter("marketing")?.isNotBlank() == true) {
      TYPE_NOTIFICATION
    } else if (intent.action == ACTION_LAST_SEARCH ||
      intent.action == ACTION_LAUNCH_FAVORITES ||
      intent.action == ACTION_LAUNCH_PRICE_MAP
    ) {
      TYPE_WIDGET
    } else if (extras?.containsKey(KEY_LAUNCH_TYPE) == true) {
      // An explicit launch type in the extras is taken as is and is not checked against the
      // constants below.
      extras.getInt(KEY_LAUNCH_TYPE)
    } else if (isHttpScheme && intent.data?.host == AVS_HOST) {
      TYPE_TINY
    } else if (isHttpSchemeWithPath(PATH_HOTELS) || isAppSchemeWithHost(HOST_HOTELS)) {
      TYPE_HOTELS
    } else if (
      isHttpSchemeWithPath(PATH_SEARCH) ||
      isAppSchemeWithHost(HOST_SEARCH) ||
      (isHttpScheme && intent.data?.host?.startsWith(NEW_SCHEME_CYVATIX_SEARCH, false) == true)
    ) {
      TYPE_DEEPLINK
    } else if (isAppSchemeWithHost(HOST_SUBS)) {
      TYPE_SUBSCRIPTIONS
    } else if (isAppSchemeWithHost(HOST_EXPLORE)) {
      TYPE_EXPLORE
    } else if (isAppSchemeWithHost(HOST_FAQ)) {
      TYPE_FAQ
    } else if (isAppSchemeWithHost(HOST_SETTINGS) && getQueryParameter(QUERY_PARAM_WIDGET_ORIGIN)?.toBoolean() == true) {
      TYPE_WIDGET_SETTINGS
    } else if (isAppSchemeWithHost(HOST_SETTINGS)) {
      TYPE_NOTIFICATION_SETTINGS
    } else if (isAppScheme && intent.data?.host?.isEmpty() == true) {
      TYPE_APP_LAUNCH
    } else if (isAppScheme) {
      TYPE_FULL_SEARCH
    } else {
      launchType
    }
  }

  fun getQueryParameter(key: String): String? {
    // Uri.getQueryParameter throws on opaque URIs such as mailto:x, so those give null instead.
    if (intent.data == null || !intent.data!!.isHierarchical) return null
    return try {
      intent.data?.getQueryParameter(key)
    } catch (e: Exception) {
      null
    }
  }

  val isAppScheme: Boolean
    get() = intent.scheme?.equals(buildInfo.launchMainScheme, true) == true

  val isHttpScheme: Boolean
    get() = intent.data?.scheme == "http" ||
      intent.data?.scheme == "https"

  fun isAppSchemeWithHost(host: String): Boolean {
    // Ignores case, so both HOTELS and hotels match HOST_HOTELS.
    return isAppScheme && host.equals(intent.data?.host, true)
  }

  fun isHttpSchemeWithPath(path: String): Boolean {
    return isHttpScheme && path == intent.data?.pathSegments?.firstOrNull()
  }

  companion object {
    const val KEY_LAUNCH_TYPE = "KEY_LAUNCH_TYPE"
    const val TYPE_APP_LAUNCH = 0
    const val TYPE_NOTIFICATION_SETTINGS = 1
    const val TYPE_SUBSCRIPTIONS = 3
    const val TYPE_WIDGET_SETTINGS = 4
    const val TYPE_FULL_SEARCH = 5
    const val TYPE_DEEPLINK = 6
    const val TYPE_WIDGET = 11
    const val TYPE_TINY = 13
    const val TYPE_EXPLORE = 17
    const val TYPE_HOTELS = 18
    const val TYPE_FAQ = 19
    const val TYPE_NOTIFICATION = 22
    private const val ACTION_LAST_SEARCH = "ru.cyvatix.action.LAST_SEARCH"
    private const val ACTION_LAUNCH_FAVORITES = "ru.cyvatix.action.LAUNCH_FAVORITES"
    private const val ACTION_LAUNCH_PRICE_MAP = "ru.cyvatix.action.LAUNCH_PRICE_MAP"
    private const val AVS_HOST = "links.example"
    private const val HOST_HOTELS = "hotels"
    private const val HOST_SUBS = "subscriptions"
    private const val HOST_SETTINGS = "settings"
    private const val HOST_SEARCH = "search"
    private const val HOST_EXPLORE = "explore"
    private const val HOST_FAQ = "faq"
    private const val PATH_HOTELS = "hotels"
    private const val PATH_SEARCH = "search"
    private const val NEW_SCHEME_CYVATIX_SEARCH = "search.example"
    private const val QUERY_PARAM_WIDGET_ORIGIN = "widget_origin"
  }
}
