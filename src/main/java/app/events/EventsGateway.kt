package app.events

import app.di.ServiceLocator
import app.session.SessionManager
import app.session.event.BaseEvent
import app.session2.FileUtils
import app.session2.PreferenceStore
import com.smartlook.sdk.smartlook.analytics.event.annotations.EventTrackingMode
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject

/**
 * Collects the analytics events of the current session and writes them to its analytics file
 * when the session ends.
 */
class EventsGateway {

    val sessionManager: SessionManager
        get() = ServiceLocator.sessionManager()

    /**
     * Events of the current session not yet written.
     */
    var sessionManagerList: ArrayList<BaseEvent> = ArrayList()

    /**
     * Concurrent, so that canceling while iterating is safe.
     */
    val timedEvents = ConcurrentHashMap<String, TimedEvent>()

    /**
     * Nothing is allowed under NO_TRACKING; otherwise an event of a kind is allowed unless its kind
     * is ignored. Full-tracking events are always allowed then.
     */
    fun isEventAllowed(mode: EventTrackingMode): Boolean {
        val modes = EventTrackingMode.a(PreferenceStore.getEventTrackingMode())
        if (modes.contains(EventTrackingMode.NO_TRACKING)) return false
        return mode == EventTrackingMode.FULL_TRACKING || !modes.contains(mode)
    }

    /**
     * Events are kept only while a session is open.
     */
    @Synchronized
    fun addEvent(event: BaseEvent) {
        if (sessionManager.currentSession != null) {
            sessionManagerList.add(event)
        }
    }

    fun sendCustomEvent(eventName: String, eventProperties: JSONObject) {
        if (isEventAllowed(EventTrackingMode.FULL_TRACKING)) {
            addEvent(BaseEvent(eventName, eventProperties))
        }
    }

    fun cancelTimedEvent(eventId: String, reason: String, properties: JSONObject?) {
        val timedEvent = timedEvents.remove(eventId) ?: return
        addEvent(BaseEvent(timedEvent.name, properties).apply {
            type = "timed_canceled"
            value = reason
            duration = System.currentTimeMillis() - timedEvent.startTime
        })
    }

    /**
     * Closes the event list of the session: an end event is added, and with [flush] the events are
     * appended to the session's analytics file. The list is emptied either way.
     */
    @Synchronized
    fun endSession(flush: Boolean, crash: Boolean, sessionName: String) {
        addEvent(BaseEvent("SessionEnd", null).apply { type = if (crash) "crash" else "end" })
        if (flush && sessionName.isNotEmpty()) {
            val recordKey = sessionManager.getSession(sessionName)?.recordKey ?: "0"
            val file = FileUtils.getAnalyticsFile(true, false, sessionName, recordKey)
            sessionManagerList.forEach { FileUtils.appendLine(it.toJson().toString(), file) }
        }
        sessionManagerList = ArrayList()
    }
}
