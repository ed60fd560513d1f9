package cyvatix.common.statistics.firebase

import cyvatix.common.statistics.api.TrackerDelegateImpl
import cyvatix.common.statistics.api.TrackingSystemData

import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseTracker(
    val firebase: FirebaseAnalytics,
) : TrackerDelegateImpl<TrackingSystemData.Firebase>(TrackingSystemData.Firebase::class.java) {

    override fun setUserId(userId: String?) {
        firebase.setUserId(userId)
    }
}
