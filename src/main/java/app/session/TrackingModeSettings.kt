/*
 * Tells whether a tracking mode is enabled by asking the preference store on every call; this
 * class caches nothing.
 */
package app.session

import app.session2.PreferenceStore
import com.smartlook.sdk.smartlook.analytics.event.annotations.EventTrackingMode

/**
 * The stored event tracking modes.
 */
class TrackingModeSettings {

    fun isEnabled(mode: EventTrackingMode): Boolean =
        EventTrackingMode.a(PreferenceStore.getEventTrackingMode()).contains(mode)
}
