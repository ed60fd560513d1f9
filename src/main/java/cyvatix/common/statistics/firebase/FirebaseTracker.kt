/*
 * Binds the generic delegate to Firebase entries by passing the Firebase class to its constructor.
 * It also holds the FirebaseAnalytics instance that the delegate uses for logging events.
 */
package cyvatix.common.statistics.firebase

import cyvatix.common.statistics.api.TrackerDelegateImpl
import cyvatix.common.statistics.api.TrackingSystemData

import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseTracker(
    val firebase: FirebaseAnalytics,
) : TrackerDelegateImpl<TrackingSystemData.Firebase>(TrackingSystemData.Firebase::class.java) {

    /** The form TravelApp calls it in; the trailing argument is unused. */
    constructor(firebase: FirebaseAnalytics, unused: Any?) : this(firebase)

    /**
     * The id, null included, goes unchanged to FirebaseAnalytics.
     */
    override fun setUserId(userId: String?) {
        firebase.setUserId(userId)
    }
}
