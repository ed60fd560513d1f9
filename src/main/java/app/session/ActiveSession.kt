package app.session

import android.app.Activity
import app.di.ServiceLocator
import app.net.api.CheckResponse
import app.session.event.ScreenEvent
import app.view.event.EventTrackingEvent
import app.view.event.OrientationEvent
import app.view.event.RenderingModeEvent
import com.smartlook.sdk.smartlook.analytics.video.model.annotation.ViewState
import com.smartlook.sdk.smartlook.analytics.video.model.annotation.ViewType
import java.lang.ref.WeakReference
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

/**
 * One recorded session: its record, the events seen during it and the server's config for it.
 */
class ActiveSession(val sessionName: String, activity: Activity?) {

    val startTime: Long = System.currentTimeMillis()

    /**
     * Key of the session's record; its frames, video, analytics and init response are filed under it.
     */
    val recordKey: String = "0"

    val isClosed = AtomicBoolean(false)
    var activityReference: WeakReference<Activity>? = activity?.let { WeakReference(it) }

    val eventTrackingEvents: MutableList<EventTrackingEvent> = mutableListOf()
    val renderingModeEvents: MutableList<RenderingModeEvent> = mutableListOf()
    val orientationEvents: ArrayList<OrientationEvent> = ArrayList()

    var isRecording: Boolean = true
    var active: Boolean = true

    /**
     * Set once a frame of the session has been stored.
     */
    var hasRecording: Boolean = false

    var visitorData: CheckResponse? = null

    private val viewStarts = HashMap<String, Long>()

    val duration: Long
        get() = System.currentTimeMillis() - startTime

    /**
     * A screen's start is remembered; its stop records a screen event with the time in between.
     * A stop with no start is recorded with no duration.
     */
    fun addViewEvent(viewName: String?, viewType: ViewType, viewState: ViewState, fullTracking: Boolean) {
        val name = viewName ?: return
        val key = "${viewType.name}:$name"
        if (viewState == ViewState.START) {
            viewStarts[key] = System.currentTimeMillis()
        } else {
            val start = viewStarts.remove(key)
            val duration = if (start != null) System.currentTimeMillis() - start else 0L
            val type = if (fullTracking) viewType.name.lowercase() else "${viewType.name.lowercase()}_navigation"
            ServiceLocator.eventsGateway().addEvent(ScreenEvent(UUID.randomUUID().toString(), name, duration, type, null))
        }
    }

    /**
     * Stops taking frames; the session stays open.
     */
    fun pause() {
        active = false
        isRecording = false
    }
}
