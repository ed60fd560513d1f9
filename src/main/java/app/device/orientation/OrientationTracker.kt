package app.device.orientation

import android.content.Context
import app.di.ServiceLocator
import app.view.event.OrientationEvent
import java.util.concurrent.atomic.AtomicLong

/**
 * Follows the device orientation during a session and owns the session's recorder.
 */
class OrientationTracker {

    val recorder: Lazy<Recorder> = lazy { Recorder() }

    /**
     * Time of the last frame taken; 0 when none since recording stopped.
     */
    val lastTimestamp = AtomicLong(0L)

    private var listener: OrientationListener? = null

    /**
     * Each switch is added to the current session, unless its last entry holds the same value.
     */
    fun startTracking(context: Context) {
        if (listener != null) return
        listener = object : OrientationListener(context) {
            override fun onOrientationSwitched(oldOrientation: Int, newOrientation: Int) {
                val session = ServiceLocator.sessionManager().currentSession ?: return
                val events = session.orientationEvents
                if (events.isEmpty() || events[events.size - 1].orientation != newOrientation) {
                    events.add(OrientationEvent(System.currentTimeMillis(), newOrientation))
                }
            }
        }.also { it.enable() }
    }

    /**
     * Stops following the orientation. On a close that is no crash the session's record is
     * turned into its video and uploaded; after a crash that is left for the next start.
     */
    fun stopTracking(crash: Boolean, sessionName: String, close: Boolean) {
        listener?.disable()
        listener = null
        if (close && !crash && sessionName.isNotEmpty()) {
            val recordKey = ServiceLocator.sessionManager().getSession(sessionName)?.recordKey ?: "0"
            recorder.value.startRecording(sessionName, false, recordKey.toInt())
        }
    }
}
