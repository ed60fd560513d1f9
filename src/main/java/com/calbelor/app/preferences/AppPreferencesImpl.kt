/*
 * Builds the app's typed preference values on top of the Application's default SharedPreferences,
 * each bound to its own key and default. All values share one delegate, so they read and write the
 * same preference store. Counters and flags are stored as-is. The three deeplink strings go
 * through ExpirationStringValue, so they read back as empty once their time window since the last
 * write has passed.
 */
package com.calbelor.app.preferences

import android.app.Application
import android.preference.PreferenceManager
import com.calbelor.app.preferences.value.ExpirationStringValue
import io.denison.typedvalue.common.BoolValue
import io.denison.typedvalue.common.IntValue
import io.denison.typedvalue.common.StringValue
import io.denison.typedvalue.delegate.PreferenceDelegate
import java.util.concurrent.TimeUnit

class AppPreferencesImpl(
    app: Application
) : AppPreferences {

    /**
     * A single delegate is shared by every value below, so all of them live in one preference
     * file.
     */
    private val delegate = PreferenceDelegate(PreferenceManager.getDefaultSharedPreferences(app))

    override val sessionsCount: IntValue = IntValue(delegate, "SESSIONS_COUNT", 0)

    override val searchCount: IntValue = IntValue(delegate, "SEARCH_COUNT", 0)

    override val addToFavoriteToastShown: BoolValue =
        BoolValue(delegate, "ADD_FAVORITE_TOAST_SHOWN", false)

    override val showResultsSwipeHintAnimation: BoolValue =
        BoolValue(delegate, "SHOW_RESULT_SWIPE_HINT_ANIMATION", true)

    override val urlSource: StringValue = StringValue(delegate, "URL_SOURCE", "")

    /**
     * The marker is kept for 30 days, while HLS and UTM details are kept for 7.
     */
    override val deeplinkMarker: StringValue =
        ExpirationStringValue(delegate, "DEEPLINK_MARKER", DEEPLINK_MARKER_EXPIRATION)

    override val deeplinkHls: StringValue =
        ExpirationStringValue(delegate, "DEEPLINK_HLS", DEEPLINK_DEFAULT_EXPIRATION)

    override val deeplinkUtmDetails: StringValue =
        ExpirationStringValue(delegate, "DEEPLINK_UTM_DETAILS", DEEPLINK_DEFAULT_EXPIRATION)

    companion object {
        // 30 × 86,400,000 ms = 2,592,000,000 ms.
        val DEEPLINK_MARKER_EXPIRATION = TimeUnit.DAYS.toMillis(30)
        // 7 × 86,400,000 ms = 604,800,000 ms.
        val DEEPLINK_DEFAULT_EXPIRATION = TimeUnit.DAYS.toMillis(7)
    }
}
