/*
 * Caches the Firebase app instance ID, fetched once in the background when the object is built;
 * appInstanceId() returns null until that fetch succeeds.
 */
package com.calbelor.analytics.network.impl

import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.analytics.FirebaseAnalytics
import com.calbelor.analytics.network.FirebaseTracker

class FirebaseTrackerImpl(
    val firebase: FirebaseAnalytics
) : FirebaseTracker {

    var appInstanceId: String? = null

    /**
     * Only a success listener is attached, so a failed fetch leaves the ID null.
     */
    init {
        firebase
            .appInstanceId
            .addOnSuccessListener(TaskExecutors.MAIN_THREAD) { appInstanceId = it }
    }

    override fun appInstanceId() = appInstanceId
}
