/*
 * Implements PerformanceTracker with tracing methods that do nothing, and on construction turns
 * off Firebase performance collection if any Firebase app is already initialized for the given
 * context.
 */
package cyvatix.common.performance

import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.perf.FirebasePerformance

class PerformanceTrackerStub(context: Context) : PerformanceTracker {

    init {
        // Turn off Firebase performance collection when Firebase has been initialized
        if (FirebaseApp.getApps(context).isNotEmpty()) {
            FirebasePerformance.getInstance().isPerformanceCollectionEnabled = false
        }
    }

    override fun startTracing(metric: PerformanceMetric) {
    }

    override fun stopTracing(metric: PerformanceMetric) {
    }

}
