/*
 * Wires the services to one another through Kotlin lazy delegates, which are synchronized by
 * default. Because of this, concurrent first callers get the same instance. Building one service
 * builds what it depends on. The crash store, session uploader and record settings all use the
 * same server client. The crash tracker uses the crash store. The activity monitor uses the
 * session manager and the orientation tracker. The settings store uses the events gateway.
 */
package app.di

import app.crash.CrashReportStore
import app.crash.CrashTracker
import app.device.orientation.ActivityMonitor
import app.device.orientation.OrientationTracker
import app.events.EventsGateway
import app.identify.IdentificationManager
import app.net.RecordSettings
import app.net.RecordingServer
import app.net.SessionUploader
import app.network.NetworkMonitor
import app.session.CachedSessionUploader
import app.session.SessionManager
import app.session2.VidHashManager
import app.settings.SettingsStore
import app.view.ViewManager

/**
 * The services of the recording library, each made once on first use.
 */
object ServiceLocator {

    private val sessionManagerLazy = lazy { SessionManager() }
    private val eventsGatewayLazy = lazy { EventsGateway() }
    /**
     * Reading server here builds the network client the first time the crash store is made.
     */
    private val crashReportStoreLazy = lazy { CrashReportStore(server) }
    private val crashTrackerLazy = lazy { CrashTracker(crashReportStore()) }
    private val recordingControllerLazy = lazy { ActivityMonitor(sessionManager(), orientationTracker) }
    private val identificationManagerLazy = lazy { IdentificationManager() }
    private val userSessionLazy = lazy { VidHashManager() }
    private val settingsStoreLazy = lazy { SettingsStore(eventsGateway()) }
    private val unusedListLazy = lazy { mutableListOf<Any>() }

    /**
     * These are exposed as Lazy, so callers can test isInitialized() without creating the service.
     */
    val viewManagerLazy: Lazy<ViewManager> = lazy { ViewManager() }
    val networkMonitorLazy: Lazy<NetworkMonitor> = lazy { NetworkMonitor() }
    val cachedSessionUploaderLazy: Lazy<CachedSessionUploader> = lazy { CachedSessionUploader() }

    /**
     * JvmStatic lets Java code call ServiceLocator.getServer() directly, as IdentifyTask does.
     */
    @JvmStatic
    val server: RecordingServer by lazy { RecordingServer() }
    val sessionUploader: SessionUploader by lazy { SessionUploader(server) }
    val recordSettings: RecordSettings by lazy { RecordSettings(server) }
    val orientationTracker: OrientationTracker by lazy { OrientationTracker() }

    /**
     * This returns the same instance as eventsGateway().
     */
    val eventsGateway: EventsGateway
        get() = eventsGatewayLazy.value

    @JvmStatic
    fun sessionManager(): SessionManager = sessionManagerLazy.value

    fun eventsGateway(): EventsGateway = eventsGatewayLazy.value

    fun crashTracker(): CrashTracker = crashTrackerLazy.value

    fun crashReportStore(): CrashReportStore = crashReportStoreLazy.value

    fun networkMonitor(): NetworkMonitor = networkMonitorLazy.value

    fun recordingController(): ActivityMonitor = recordingControllerLazy.value

    fun identificationManager(): IdentificationManager = identificationManagerLazy.value

    /**
     * JvmStatic is for Java callers such as IdentifyTask.
     */
    @JvmStatic
    fun userSession(): VidHashManager = userSessionLazy.value

    fun viewManager(): ViewManager = viewManagerLazy.value

    fun unusedList(): MutableList<Any> = unusedListLazy.value

    fun settingsStore(): SettingsStore = settingsStoreLazy.value
}
