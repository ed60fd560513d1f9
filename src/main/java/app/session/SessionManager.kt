/*
 * Owns the live session and the sessions closed during this run, and sends view, fragment and
 * config updates to the live one. A closed session moves from currentSession into sessionsByName,
 * and getSession checks that map before falling back to the live session. lastDashboardUrls keeps
 * the session URL in slot 0 and the visitor URL in slot 1, so the listener is not told the same
 * URL twice. closeSession tears down timed events, tracking, the upload executor and the network
 * callback in a fixed order.
 */
package app.session

import app.PreferenceReader
import app.di.CoreLocator
import app.di.ServiceLocator
import app.net.api.InitResponse
import app.net.api.CheckResponse
import app.session.recording.views.ViewNames
import app.session2.FileUtils
import app.session2.Logger2 as Logger
import app.session2.PreferenceStore
import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.smartlook.sdk.smartlook.R
import com.smartlook.sdk.smartlook.SmartlookNamedController
import com.smartlook.sdk.smartlook.analytics.event.annotations.EventTrackingMode
import com.smartlook.sdk.smartlook.analytics.video.model.annotation.ViewState
import com.smartlook.sdk.smartlook.analytics.video.model.annotation.ViewType
import com.smartlook.sdk.smartlook.integrations.IntegrationListener
import com.smartlook.sdk.smartlook.util.annotations.LogAspect
import java.lang.ref.WeakReference

class SessionManager {
    var currentSession: ActiveSession? = null
    /**
     * Holds sessions after closeSession, keyed by their session name; hasData counts any entry
     * here as pending data.
     */
    val sessionsByName = hashMapOf<String, ActiveSession>()

    val lastUrls = arrayOf<String?>(null, null)
    val lastDashboardUrls = arrayOf<String?>(null, null)
    @JvmField
    var integrationListener: IntegrationListener? = null

    val trackedViews = mutableListOf<WeakReference<View>>()
    val ignoredViews = mutableListOf<WeakReference<View>>()
    val sensitiveViewClasses = hashSetOf<Class<out Any>>()
    var lastRotation = 0
    val trackingHandler = ServiceLocator.eventsGateway
    val contentManager = ServiceLocator.viewManagerLazy.value

    init {
        sensitiveViewClasses.add(EditText::class.java)
        sensitiveViewClasses.add(WebView::class.java)
    }

    /**
     * currentSession is dereferenced with !!, so read this only while a session is open; the
     * result is null when the activity reference is absent or has been collected.
     */
    val activity: Activity?
        get() = currentSession!!.activityReference?.get()

    val rotation: Int
        get() {
            // Maps the last orientation event's code to degrees, so code 2 gives 180 and any code
            // other than 1, 2 or 3 gives 0. A session with no events resets the value to 0, while
            // with no session the previous value is returned.
            currentSession?.let { session ->
                if (session.orientationEvents.size > 0) {
                    lastRotation = when (session.orientationEvents[session.orientationEvents.size - 1].orientation) {
                        1 -> 90
                        2 -> 180
                        3 -> 270
                        else -> 0
                    }
                } else {
                    lastRotation = 0
                }
            }
            return lastRotation
        }

    val trackingModeSettings = TrackingModeSettings()

    val sessionStartTime: Long
        get() = currentSession?.startTime ?: 0L

    val sessionDuration: Long
        get() = currentSession?.duration ?: 0L

    val isCurrentSessionRecording: Boolean
        get() = currentSession?.isRecording ?: false

    val defaultSession: ActiveSession?
        get() = getSession("")

    fun hasCurrentSession(): Boolean = defaultSession != null

    val isSessionRunning: Boolean
        get() = currentSession?.active ?: false

    val currentSessionName: String
        get() = currentSession?.sessionName ?: ""

    /**
     * Needs an open session because of the !!. It is true when that session has a recording or any
     * closed session is stored.
     */
    val hasData: Boolean
        get() = currentSession!!.hasRecording || sessionsByName.size > 0

    fun trackFragment(fragment: Fragment, viewState: ViewState, fullTracking: Boolean) {
        // The name comes from the named-controller interface when the fragment implements it.
        // Otherwise it comes from a custom-name tag found through the fragment's view, and failing
        // that from the class's simple name.
        val fragmentName = if (fragment is SmartlookNamedController) {
            fragment.customName
        } else {
            ViewNames.findViewTag(R.id.smartlook_custom_controller_name, fragment.view, 3)
                    ?: fragment.javaClass.simpleName
        }
        recordViewEvent(fragmentName, ViewType.FRAGMENT, viewState, fullTracking)
    }

    fun recordViewEvent(viewName: String?, viewType: ViewType, viewState: ViewState, fullTracking: Boolean) {
        // fullTracking picks the tracking mode; the event is dropped when there is no session or
        // the gateway does not allow that mode.
        val mode = if (fullTracking) EventTrackingMode.FULL_TRACKING else EventTrackingMode.IGNORE_NAVIGATION_INTERACTION
        currentSession?.let {
            if (trackingHandler.isEventAllowed(mode)) {
                it.addViewEvent(viewName, viewType, viewState, fullTracking)
            }
        }
    }

    fun stopRecording(sessionName: String) {
        // Without visitor data the session's record setting is turned off; once data exists, the
        // session is paused instead.
        if (currentSession!!.visitorData == null) {
            ServiceLocator.recordSettings.updateRecordSetting(false, currentSession!!.sessionName)
        } else {
            currentSession!!.pause()
        }
    }

    fun getSession(sessionName: String): ActiveSession? {
        val activeSession = sessionsByName[sessionName]
        return activeSession ?: currentSession
    }

    fun updateSessionConfig(sdkConfig: CheckResponse) {
        if (currentSession == null) {
            return
        }
        val visitorUrl = sdkConfig.visitorUrl
        // The literal text null is treated the same as an absent URL.
        if (visitorUrl != null && visitorUrl != "null") {
            if (visitorUrl != lastUrls[1]) {
                contentManager.loadUrl(visitorUrl, null)
            }
            // lastDashboardUrls[1] removes repeat calls: a given visitor URL is reported once,
            // whether it arrives here or through setIntegrationListener.
            if (visitorUrl != lastDashboardUrls[1] && integrationListener != null) {
                integrationListener!!.onVisitorReady(visitorUrl)
                lastDashboardUrls[1] = visitorUrl
            }
        }
        currentSession!!.visitorData = sdkConfig
        FileUtils.writeText(sdkConfig.toJson(), FileUtils.getSessionFile(true, currentSession!!.sessionName))
        // A session that is not recording keeps no analytics or video: both directories are
        // deleted and the gateway's list is replaced with an empty one.
        if (!currentSession!!.isRecording) {
            val eventsProcessor = ServiceLocator.eventsGateway
            val sessionName = eventsProcessor.sessionManager.currentSessionName
            FileUtils.delete(FileUtils.getAnalyticsDir(true, false, sessionName))
            FileUtils.delete(FileUtils.getVideoDir(true, false, sessionName))
            eventsProcessor.sessionManagerList = ArrayList()
        }
    }

    fun closeSession(reason: String) {
        Logger.log(LogAspect.PRIVATE, "c", "Closing session")
        // Captured first because currentSessionName falls back to an empty name once
        // currentSession is cleared below, and endSession and stopTracking still need the real
        // name.
        val sessionName = currentSessionName
        val eventsGateway = ServiceLocator.eventsGateway
        Logger.log(LogAspect.PRIVATE, "TrackingHandler", "Canceling all timed events because of: $reason")
        for ((_, timedEvent) in eventsGateway.timedEvents) {
            eventsGateway.cancelTimedEvent(timedEvent.eventId, reason, null)
        }
        // The crash flag is true only when reason is exactly crash.
        ServiceLocator.eventsGateway.endSession(true, reason == "crash", sessionName)
        val initResponse = CoreLocator.jsonHelper.fromJson(PreferenceReader.getString("SMART_LOOK_SDK", Context.MODE_PRIVATE, "ContextExtractor.appCont…ME, Context.MODE_PRIVATE)", "SDK_INIT_RESPONSE", ""), InitResponse::class.java)
        if (initResponse != null) {
            initResponse.playUrl = null
            PreferenceStore.setInitResponse(initResponse)
        }
        // Moving the session into sessionsByName before clearing currentSession keeps it reachable
        // through getSession.
        sessionsByName[currentSession!!.sessionName] = currentSession!!
        currentSession = null
        Logger.log(LogAspect.PRIVATE, "c", "Session cleaned")
        for ((_, session) in sessionsByName) {
            Logger.log(LogAspect.PRIVATE, "c", "Session cleaned: hashmapObjects=[%s]".format(session.toString()))
        }
        ServiceLocator.orientationTracker.stopTracking(reason == "crash", sessionName, true)
        val scheduler = CoreLocator.uploadSchedulerLazy.value
        scheduler.executor?.shutdown()
        scheduler.executor = null
        val networkMonitor = ServiceLocator.networkMonitorLazy.value
        if (Build.VERSION.SDK_INT >= 24) {
            try {
                networkMonitor.connectivityManager.unregisterNetworkCallback(networkMonitor.networkCallback)
            } catch (e: Exception) {
                // Unregistering is best effort.
            }
        }
        contentManager.reset()
    }

    fun setIntegrationListener(listener: IntegrationListener?) {
        // Both cached URLs are cleared first, so a new listener receives the stored session and
        // visitor URLs even if an earlier listener already got them.
        lastDashboardUrls[0] = null
        lastDashboardUrls[1] = null
        integrationListener = listener
        if (listener == null) {
            return
        }
        val dashboardApiUrl: String? = PreferenceReader.getString("SMART_LOOK_SDK", Context.MODE_PRIVATE, "ContextExtractor.appCont…ME, Context.MODE_PRIVATE)", "SDK_DASHBOARD_SESSION_URL", null)
        val visitorApiUrl: String? = PreferenceReader.getString("SMART_LOOK_SDK", Context.MODE_PRIVATE, "ContextExtractor.appCont…ME, Context.MODE_PRIVATE)", "SDK_DASHBOARD_VISITOR_URL", null)
        // Each stored URL is reported right away and cached, so updateSessionConfig will not
        // repeat the same visitor URL.
        if (dashboardApiUrl != null) {
            listener.onSessionReady(dashboardApiUrl)
            lastDashboardUrls[0] = dashboardApiUrl
        }
        if (visitorApiUrl != null) {
            listener.onVisitorReady(visitorApiUrl)
            lastDashboardUrls[1] = visitorApiUrl
        }
    }

    fun removeView(viewToRemove: View, views: MutableList<WeakReference<View>>) {
        // Only the first entry whose view equals viewToRemove is removed, and the method returns
        // at once, so the loop never reads indices shifted by removeAt. Cleared references are
        // skipped, not removed.
        for (i in views.indices) {
            if (views[i].get() != null && views[i].get() == viewToRemove) {
                views.removeAt(i)
                return
            }
        }
    }
}
