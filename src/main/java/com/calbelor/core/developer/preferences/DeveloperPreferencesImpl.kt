/*
 * Exposes developer settings, each stored in the app's default shared preferences through one
 * shared delegate. Every property binds that delegate to a fixed key from the companion object and
 * to a default that applies until a value is stored. Callers read and write through the typed
 * value objects, so they never handle the preferences or keys directly.
 */
package com.calbelor.core.developer.preferences

import android.app.Application
import android.preference.PreferenceManager
import io.denison.typedvalue.common.BoolValue
import io.denison.typedvalue.common.IntValue
import io.denison.typedvalue.common.StringValue
import io.denison.typedvalue.delegate.PreferenceDelegate

class DeveloperPreferencesImpl(app: Application) : DeveloperPreferences {

    /**
     * Built once per instance from the application's default shared preferences, so every setting
     * below reads and writes the same store.
     */
    private val delegate = PreferenceDelegate(PreferenceManager.getDefaultSharedPreferences(app))

    override val apiUrl = StringValue(delegate, keyApiUrl, defaultApiUrl)

    /**
     * Integer setting that falls back to 50 when nothing has been stored.
     */
    override val medianUserLanguagePercentageThreshold =
        IntValue(delegate, keyMedianUserLanguagePercentageThreshold, defaultUserLanguagePercentage)

    /**
     * Both forced string settings default to an empty string rather than null.
     */
    override val forceABValue = StringValue(delegate, keyForceABValue, "")

    override val forceMarkerValue = StringValue(delegate, keyForceMarkerValue, "")

    /**
     * Each flag setting defaults to false.
     */
    override val forceFinalResults = BoolValue(delegate, keyForceFinalResults, false)

    override val forceLiveResults = BoolValue(delegate, keyForceLiveResults, false)

    override val forceShowResultsSwipeHintAnimation = BoolValue(
        delegate,
        keyForceShowResultsSwipeHintAnimation, false
    )

    override val forceShowBedTypes = BoolValue(delegate, keyForceShowBedTypes, false)

    override val hideGateLogosOnProgress = BoolValue(delegate, keyHideGateLogosOnProgress, false)

    override val showHotelListItemDebugView =
        BoolValue(delegate, keyShowHotelListItemDebugView, false)

    /**
     * These strings are the stored preference keys: renaming one leaves the value saved under the
     * old key unread, so the default comes back.
     */
    companion object {
        private const val keyApiUrl = "URL_API"
        private const val defaultApiUrl = "https://api.travel-search.example/"

        private const val keyMedianUserLanguagePercentageThreshold =
            "MEDIAN_USER_LANGUAGE_PERCENTAGE_THRESHOLD"
        private const val defaultUserLanguagePercentage = 50

        private const val keyForceABValue = "FORCE_AB_AVAILABILITY_CHECK"
        private const val keyForceMarkerValue = "FORCE_MARKER_CHECK"

        private const val keyForceFinalResults = "FORCE_FINAL_RESULTS"
        private const val keyForceLiveResults = "FORCE_LIVE_RESULTS"
        private const val keyForceShowResultsSwipeHintAnimation =
            "FORCE_SHOW_RESULTS_SWIPE_HINT_ANIMATION"
        private const val keyForceShowBedTypes = "FORCE_SHOW_BED_TYPES"
        private const val keyHideGateLogosOnProgress = "HIDE_GATE_LOGOS_PROGRESS"
        private const val keyShowHotelListItemDebugView = "SHOW_HOTEL_LIST_ITEM_DEBUG_VIEW"
    }
}
