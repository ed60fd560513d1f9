/*
 * Public entry point of a session-recording SDK: it checks and applies setup options, persists
 * settings to shared preferences, and forwards tracking calls to services it resolves lazily.
 * Setup must run first; it sets the shared isInitialized flag only after every step has finished,
 * and most public methods check that flag through checkInitialized before doing anything. Settings
 * such as event tracking flags and rendering mode are stored in the "SMART_LOOK_SDK" preferences,
 * and the change is also added as an event to the current session when one is open. Setup also
 * replaces the default crash handler, registers a network callback and starts activity monitoring.
 */
package app.sdk.core

import android.content.Context
import android.os.Build
import android.text.TextUtils
import app.device.orientation.ActivityMonitor
import app.device.orientation.config.RecordingConfig
import app.crash.CrashReportStore
import app.crash.CrashTracker
import app.crash.CrashUploadThread
import app.di.SdkEnvironment
import app.di.ServiceLocator
import app.events.EventsGateway
import app.identify.IdentificationManager
import app.json.SessionParser
import app.net.ServerEnvironment
import app.net.api.InitResponse
import app.net.api.config.AnalyticsSettings
import app.net.api.config.ConsentSettings
import app.net.api.config.RecordingSettings
import app.net.api.config.SdkOptions
import app.network.NetworkMonitor
import app.session.SessionManager
import app.session2.AppContext
import app.session2.FileUtils
import app.session2.Logger2
import app.session2.PreferenceStore
import app.session2.VidHashManager
import app.settings.SettingsStore
import app.video.framerate.FrameRateSettings
import app.video.VideoSettings
import app.view.ViewManager
import app.view.event.EventTrackingEvent
import app.view.event.RenderingModeEvent
import com.segment.analytics.Middleware
import com.smartlook.sdk.smartlook.CrashTrackingMode
import com.smartlook.sdk.smartlook.Smartlook
import com.smartlook.sdk.smartlook.analytics.event.annotations.EventTrackingMode
import com.smartlook.sdk.smartlook.analytics.video.annotations.RenderingMode
import com.smartlook.sdk.smartlook.analytics.video.annotations.RenderingModeOption
import com.smartlook.sdk.smartlook.analytics.video.model.annotation.ViewState
import com.smartlook.sdk.smartlook.analytics.video.model.annotation.ViewType
import com.smartlook.sdk.smartlook.integrations.segment.SegmentMiddlewareOption
import com.smartlook.sdk.smartlook.util.annotations.LogAspect
import java.io.File
import org.json.JSONObject

abstract class SdkController {

    var cachedString: String? = null

    /**
     * Each service is resolved through ServiceLocator on the first read of value and then reused;
     * Kotlin's default lazy synchronizes that first read, so threads that race share one instance.
     */
    val crashTracker: Lazy<CrashTracker> = lazy { ServiceLocator.crashTracker() }
    val crashReporter: Lazy<CrashReportStore> = lazy { ServiceLocator.crashReportStore() }
    val networkMonitor: Lazy<NetworkMonitor> = lazy { ServiceLocator.networkMonitor() }
    val recordingController: Lazy<ActivityMonitor> = lazy { ServiceLocator.recordingController() }
    val eventsGateway: Lazy<EventsGateway> = lazy { ServiceLocator.eventsGateway() }
    val sessionManager: Lazy<SessionManager> = lazy { ServiceLocator.sessionManager() }
    val screenTracker: Lazy<IdentificationManager> = lazy { ServiceLocator.identificationManager() }
    val userSession: Lazy<VidHashManager> = lazy { ServiceLocator.userSession() }
    val viewManager: Lazy<ViewManager> = lazy { ServiceLocator.viewManager() }
    val unusedList = lazy { ServiceLocator.unusedList() }
    val settings: Lazy<SettingsStore> = lazy { ServiceLocator.settingsStore() }

    fun createMiddleware(options: List<SegmentMiddlewareOption>?): Middleware {
        val store = settings.value
        if (options != null) {
            for (option in options) {
                option.code
            }
        } else {
            SegmentMiddlewareOption.ENABLE_DEFAULT.code
        }
        return SettingsStore.SegmentMiddleware(store)
    }

    /**
     * Returns the stored dashboard session URL, adding the milliseconds elapsed since the current
     * session started as a time parameter when asked. Example: start 1000, now 4500 gives
     * "url?time=3500". With no session the start falls back to now, so the difference is 0 and the
     * plain URL is returned; a null or empty URL is also returned unchanged.
     */
    fun getSessionUrl(withTime: Boolean): String? {
        val sessionUrl = AppContext.context().getSharedPreferences("SMART_LOOK_SDK", Context.MODE_PRIVATE)
            .getString("SDK_DASHBOARD_SESSION_URL", null)

        val currentTime = System.currentTimeMillis()
        val startTime = sessionManager().currentSession?.startTime ?: currentTime
        val timeDiff = currentTime - startTime

        return if (sessionUrl.isNullOrEmpty() || timeDiff <= 0 || !withTime) {
            sessionUrl
        } else {
            "$sessionUrl?time=$timeDiff"
        }
    }

    /**
     * Dropped without sending when setup has not completed; checkInitialized logs the reason.
     */
    fun sendCustomEvent(eventName: String, eventProperties: JSONObject) {
        if (checkInitialized()) {
            eventsGateway().sendCustomEvent(eventName, eventProperties)
        }
    }

    fun getVisitorUrl(): String? {
        return AppContext.context().getSharedPreferences("SMART_LOOK_SDK", Context.MODE_PRIVATE)
            .getString("SDK_DASHBOARD_VISITOR_URL", null)
    }

    fun setEventTrackingModes(eventTrackingMode: List<EventTrackingMode>) {
        // Each mode's code is XORed with FULL_TRACKING's code, the results are ORed together, and
        // the sum is XORed with FULL_TRACKING again. With code F for FULL_TRACKING, the list
        // [FULL_TRACKING] gives F xor (F xor F) = F xor 0 = F. Two modes with codes a and b give F
        // xor ((a xor F) or (b xor F)).
        val flags = (EventTrackingMode.FULL_TRACKING.code.toInt() xor eventTrackingMode
            .map { (it.code.toInt() xor EventTrackingMode.FULL_TRACKING.code.toInt()).toByte() }
            .fold(0) { acc, code -> acc or code.toInt() }).toByte()
        val sharedPreferences = AppContext.context().getSharedPreferences("SMART_LOOK_SDK", Context.MODE_PRIVATE)
        // The combined flags are persisted before the event is built, so they are already stored
        // even when no session is open to record the change.
        sharedPreferences.edit().putInt("EVENT_TRACKING_MODE", flags.toInt()).apply()
        with(sessionManager()) {
            val event = EventTrackingEvent(EventTrackingMode.a(flags), System.currentTimeMillis())
            val session = currentSession
            // The change is recorded only into an open session whose tracking settings report
            // FULL_TRACKING as enabled; otherwise it lives only in preferences.
            if (session != null && trackingModeSettings.isEnabled(EventTrackingMode.FULL_TRACKING)) {
                if (!session.isClosed.get()) {
                    session.eventTrackingEvents.add(event)
                }
            }
        }
    }

    /**
     * Logs a public error on every call made before setup succeeds, so each ignored API call
     * leaves its own log line.
     */
    fun checkInitialized(): Boolean {
        if (!isInitialized) {
            Logger2.logError(LogAspect.PUBLIC, "Smartlook", "Smartlook setup not called or failed! Did you call setup() with correct Smartlook api key?")
        }
        return isInitialized
    }

    /**
     * Marks recording as started again; monitoring restarts right away only if an activity is
     * still referenced and no session is open, otherwise it waits for the monitor's own triggers.
     */
    fun resumeRecording() {
        if (checkInitialized()) {
            with(recordingController()) {
                started.set(true)
                activityRef?.get()?.let {
                    if (!session.hasCurrentSession()) {
                        startMonitoring(it)
                    }
                }
            }
        }
    }

    /**
     * Runs only while a session exists. It zeroes the start counter, clears the pending flag and
     * shuts down the executor before closing the session, then resets the tracker timestamp to 0.
     */
    fun stopRecording() {
        if (checkInitialized() && sessionManager().hasCurrentSession()) {
            with(recordingController()) {
                startedCount = 0
                settlePending.set(false)
                shutdownExecutor()
                started.set(false)
                session.closeSession("recording stopped")
                tracker.lastTimestamp.set(0L)
            }
        }
    }

    /**
     * A null view type is parsed as an empty string, so fromString decides what an empty type maps
     * to.
     */
    fun trackViewWithState(name: String, viewType: String?, viewState: String) {
        trackView(name, ViewType.fromString(viewType ?: ""), ViewState.fromString(viewState))
    }

    /**
     * Runs once per process: the flag it checks lives in the companion object and is set only at
     * the very end, so if any step throws, a later call starts again from the beginning.
     */
    open fun setup(options: Smartlook.SetupOptions) {
        if (isInitialized) {
            return
        }
        val apiKey = options.smartlookAPIKey
        if (TextUtils.isEmpty(apiKey)) {
            Logger2.logError(LogAspect.PUBLIC, "Smartlook", "Smartlook api key cannot be empty!")
            return
        }

        // Either new-session option drops the cached init response; only startNewSessionAndUser
        // also saves the latest visitor hash through VidHashManager.
        if (options.startNewSession || options.startNewSessionAndUser) {
            val keys = arrayOf("SDK_INIT_RESPONSE")
            val editor = AppContext.context().getSharedPreferences("SMART_LOOK_SDK", Context.MODE_PRIVATE).edit()
            for (key in keys) {
                editor.remove(key)
            }
            editor.apply()
            if (options.startNewSessionAndUser) {
                userSession.value.saveLatestVidHash()
            }
        }
        // An empty list falls back to FULL_TRACKING alone, so the stored flags are never built
        // from an empty fold.
        if (options.eventTrackingModes.isNotEmpty()) {
            setEventTrackingModes(options.eventTrackingModes)
        } else {
            setEventTrackingModes(listOf(EventTrackingMode.FULL_TRACKING))
        }
        // Stored preferences and files are checked once per SDK version and wiped when they do not match
        if ("1.7.0-native" == PreferenceStore.getInstance().getPreferences().getString("LAST_KNOWN_SDK_VERSION", null) &&
            PreferenceStore.getInstance().getBoolean("CONSISTENCY_CHECKED")
        ) {
            Logger2.logInfo(LogAspect.CONSISTENCY, "Consistency", "SDK files and preferences consistency already checked.")
        } else {
            // Every listed preference group must match its consistency list; the && chain stops at
            // the first mismatch, and consistent then stays false, so everything is wiped.
            val samePreferences = PreferenceStore.getInstance().isSessionMatching("FOLDER_SIZE", FileUtils.Folders.CONSISTENCY_LIST) &&
                    PreferenceStore.getInstance().isSessionMatching("SDK_VIDEO_SIZE", VideoSettings.CONSISTENCY_LIST) &&
                    PreferenceStore.getInstance().isSessionMatching("SDK_INIT_RESPONSE", InitResponse.CONSISTENCY_LIST) &&
                    PreferenceStore.getInstance().isSessionMatching("SDK_ANALYTICS_SETTINGS", AnalyticsSettings.CONSISTENCY_LIST) &&
                    PreferenceStore.getInstance().isSessionMatching("SDK_RECORDING_SETTINGS", RecordingSettings.CONSISTENCY_LIST) &&
                    PreferenceStore.getInstance().isSessionMatching("SDK_OPTIONS", SdkOptions.CONSISTENCY_LIST) &&
                    PreferenceStore.getInstance().isSessionMatching("SDK_CONSENT", ConsentSettings.CONSISTENCY_LIST)
            var consistent = false
            if (samePreferences) {
                // Only the first session folder and its first video_images entry are checked. A
                // missing or empty directory or an unreadable config file counts as consistent,
                // and only a config that SessionParser rejects can trigger the wipe.
                val files = File(FileUtils.rootDirPath).listFiles()
                if (files != null && files.isNotEmpty()) {
                    val sessionFolder = files[0]
                    val sessionRoot = File(sessionFolder, "video_images").listFiles()
                    if (sessionRoot != null && sessionRoot.isNotEmpty()) {
                        val configFile = File(sessionRoot[0], "config_raw.txt")
                        val content = FileUtils.readFile(configFile)
                        if (content == null) {
                            consistent = true
                        } else {
                            consistent = SessionParser.isConsistent(content, RecordingConfig.CONFIG_KEYS)
                        }
                    } else {
                        consistent = true
                    }
                } else {
                    consistent = true
                }
            }
            if (consistent) {
                Logger2.logInfo(LogAspect.CONSISTENCY, "Consistency", "SDK files and preferences are consistent.")
            } else {
                Logger2.logWarning(LogAspect.CONSISTENCY, "Consistency", "SDK files and preferences are inconsistent -> removing all")
                // The wipe clears every preference in the store and deletes everything under the
                // root folder, including recordings not yet uploaded.
                PreferenceStore.getInstance().getPreferences().edit().clear().apply()
                FileUtils.deleteFiles(File(FileUtils.rootDirPath).listFiles())
            }
            // The checked flag is written after a possible clear, so it survives the wipe and the
            // check is skipped on the next launch with the same version.
            PreferenceStore.getInstance().putBoolean(true, "CONSISTENCY_CHECKED")
        }
        PreferenceStore.getInstance().putString("1.7.0-native", "LAST_KNOWN_SDK_VERSION")
        PreferenceStore.getInstance().putBoolean(options.adaptiveFramerateEnabled, "ADAPTIVE_FRAMERATE_ENABLED")
        val useOpenGL = options.experimental
        val hybrid = listOf("unreal", "unity", "unityLite", "cocos", "flutter").contains("nativeapp")
        AppContext.context().getSharedPreferences("SMART_LOOK_SDK", Context.MODE_PRIVATE)
            .edit().putBoolean("SDK_EXPERIMENTAL", useOpenGL).apply()
        val captureGlSurfaces = hybrid || useOpenGL
        AppContext.context().getSharedPreferences("SMART_LOOK_SDK", Context.MODE_PRIVATE)
            .edit().putBoolean("GL_SURFACE_CAPTURE", captureGlSurfaces).apply()
        // A null fps uses the default rate and lets it change later; a valid fps is fixed and
        // cannot change; an invalid one falls back to the default, stays changeable, and logs an
        // error.
        val fps = options.fps
        if (fps == null) {
            FrameRateSettings.allowFrameRateChange = true
            FrameRateSettings.frameRate = FrameRateSettings.defaultFrameRate()
        } else if (FrameRateSettings.isValidFrameRate(fps)) {
            FrameRateSettings.allowFrameRateChange = false
            FrameRateSettings.frameRate = fps
        } else {
            FrameRateSettings.allowFrameRateChange = true
            FrameRateSettings.frameRate = FrameRateSettings.defaultFrameRate()
            Logger2.logError(LogAspect.PUBLIC, "b", String.format("Framerate has to be in range between min: %d fps - max: %d fps -> using default: %d fps", 1, 10, 2))
        }
        Logger2.logInfo(LogAspect.PRIVATE, "b", String.format("Frame rate setup: frameRate=[%d] allowFrameRateChange=[%s]", FrameRateSettings.frameRate, FrameRateSettings.allowFrameRateChange.toString()))
        AppContext.context().getSharedPreferences("SMART_LOOK_SDK", Context.MODE_PRIVATE)
            .edit().putInt("SDK_FRAME_RATE", FrameRateSettings.frameRate).apply()
        // Without an explicit mode NATIVE is applied with no option, so a rendering mode is always
        // stored during setup.
        val options2 = options.renderingMode
        if (options2 != null) {
            applyRenderingMode(options2, options.renderingModeOption)
        } else {
            applyRenderingMode(RenderingMode.NATIVE, null)
        }
        // DISABLE skips crash tracking. FORCE installs it even when another crash library is
        // present. Any other mode installs it only if no class in blockedClassNames can be loaded.
        val crashTrackingMode = options.crashTrackingMode
        if (crashTrackingMode != CrashTrackingMode.DISABLE) {
            val forceTracking = crashTrackingMode == CrashTrackingMode.FORCE
            var foreignTrackerPresent = false
            if (!forceTracking) {
                foreignTrackerPresent = CrashTracker.blockedClassNames.any { className ->
                    try {
                        Class.forName(className)
                        true
                    } catch (ex: Exception) {
                        false
                    }
                }
            }
            if (forceTracking || !foreignTrackerPresent) {
                val tracker = crashTracker.value
                // The previous default handler is stored on the tracker before it is replaced, so
                // the tracker keeps a reference to it.
                tracker.defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
                Thread.setDefaultUncaughtExceptionHandler(CrashTracker.ExceptionHandler(tracker))
                val reportStore = crashReporter.value
                val uploadThread = CrashUploadThread(CrashReportStore.UploadTask(reportStore))
                // keepRunning is set before start so the upload thread sees it from its first run.
                uploadThread.keepRunning = true
                uploadThread.start()
            } else {
                Logger2.logInfo(LogAspect.PUBLIC, "CrashTracking", "Smartlook crash tracking disabled.")
            }
        } else {
            Logger2.logInfo(LogAspect.PUBLIC, "CrashTracking", "Smartlook crash tracking disabled.")
        }
        val monitor = networkMonitor.value
        // registerDefaultNetworkCallback needs API level 24, so older devices get no callback; a
        // failure to register is ignored and setup goes on.
        if (Build.VERSION.SDK_INT >= 24) {
            val callback = NetworkMonitor.DefaultNetworkCallback(monitor)
            monitor.networkCallback = callback
            try {
                monitor.connectivityManager.registerDefaultNetworkCallback(callback)
            } catch (ex: Exception) {
            }
        }
        // Lifecycle callbacks are always registered; monitoring starts at once only when the
        // caller supplied an activity.
        val activity = options.activity
        if (activity != null) {
            with(recordingController()) {
                registerLifecycleCallbacks()
                startMonitoring(activity)
            }
        } else {
            recordingController().registerLifecycleCallbacks()
        }
        val apiKeyClean = options.smartlookAPIKey
        // A matching prefix selects a server environment and is removed before the key is stored,
        // e.g. "beta_xyz" is stored as "xyz". replace removes every occurrence of the prefix text,
        // not only the leading one.
        if (apiKeyClean.startsWith("alfa_")) {
            SdkEnvironment.SERVER_ENVIRONMENT = ServerEnvironment(0)
            PreferenceStore.getInstance().setSdkSettingKey(apiKeyClean.replace("alfa_", ""))
        } else if (apiKeyClean.startsWith("beta_")) {
            SdkEnvironment.SERVER_ENVIRONMENT = ServerEnvironment(1)
            PreferenceStore.getInstance().setSdkSettingKey(apiKeyClean.replace("beta_", ""))
        } else {
            PreferenceStore.getInstance().setSdkSettingKey(apiKeyClean)
        }
        isInitialized = true
    }

    /**
     * Parses both strings through the enums' own lookup and goes through the same checks as typed
     * calls; a null option stays null.
     */
    fun setRenderingMode(renderingMode: String, option: String?) {
        applyRenderingMode(RenderingMode.a(renderingMode), option?.let { RenderingModeOption.a(it) })
    }

    /**
     * A null mode is written as well, replacing any stored value. The event is built after the
     * write, from the name PreferenceStore returns, and is added only to an open session with
     * FULL_TRACKING enabled.
     */
    fun storeRenderingMode(mode: String?) {
        AppContext.context().getSharedPreferences("SMART_LOOK_SDK", Context.MODE_PRIVATE)
            .edit().putString("INTERNAL_RENDERING_MODE", mode).apply()
        with(sessionManager()) {
            val event = RenderingModeEvent(PreferenceStore.getInstance().getRenderingModeName(), System.currentTimeMillis())
            val session = currentSession
            if (session != null && trackingModeSettings.isEnabled(EventTrackingMode.FULL_TRACKING)) {
                if (!session.isClosed.get()) {
                    session.renderingModeEvents.add(event)
                }
            }
        }
    }

    /**
     * Expects a JSON object with ApiKey, Fps, StartNewSession and StartNewSessionAndUser; a
     * missing key makes the JSON getters throw, and an empty ApiKey fails require.
     * UseAdaptiveFramerate defaults to true. Example:
     * {"ApiKey":"k","Fps":2,"StartNewSession":true,"StartNewSessionAndUser":true} only calls
     * startNewSession, because StartNewSession is checked first.
     */
    fun buildSetupOptions(options: String): Smartlook.SetupOptionsBuilder {
        val obj = JSONObject(options)
        val key = obj.getString("ApiKey")
        val fps = obj.getInt("Fps")
        val shouldStartNewSession = obj.getBoolean("StartNewSession")
        val shouldCreateNewUser = obj.getBoolean("StartNewSessionAndUser")
        val optEnableAdaptiveFrameRate = obj.optBoolean("UseAdaptiveFramerate", true)
        require(key != null && key != "")
        val builder = Smartlook.SetupOptionsBuilder(key)
            .useAdaptiveFramerate(optEnableAdaptiveFrameRate)
            .setFps(fps)
        if (shouldStartNewSession) {
            builder.startNewSession()
        } else if (shouldCreateNewUser) {
            builder.startNewSessionAndUser()
        }
        return builder
    }

    /**
     * The trailing true is always passed for views tracked through this public method.
     */
    fun trackView(name: String, viewType: ViewType, viewState: ViewState) {
        if (checkInitialized()) {
            sessionManager().recordViewEvent(name, viewType, viewState, true)
        }
    }

    fun applyRenderingMode(renderingMode: RenderingMode?, renderingModeOption: RenderingModeOption?) {
        if (renderingMode == RenderingMode.WIREFRAME && "nativeapp" != "nativeapp" && "nativeapp" != "nativeappTest" && "nativeapp" != "react" && "nativeapp" != "reactLite") {
            Logger2.logError(LogAspect.PUBLIC, "Smartlook", "setRenderingMethod(): Wireframe rendering mode only allowed on Native and React!")
            return
        }
        // The check passes when no SDK options are stored, because a null compared with false is
        // not equal; only an explicit false blocks WIREFRAME.
        if (PreferenceStore.getInstance().getSdkOptions()?.canSwitchRenderingMode == false && renderingMode == RenderingMode.WIREFRAME) {
            Logger2.logError(LogAspect.PUBLIC, "Smartlook", "setRenderingMethod(): Only POWER users can change rendering mode!")
            return
        }
        // Works out the string to store. NATIVE and NO_RENDERING store their own code and are
        // rejected (null) when an option is given. WIREFRAME maps a null option to "wireframe" and
        // other options to their names. Any other or null mode logs an error and yields null.
        val mode: String? = if (renderingMode != null) {
            when (renderingMode) {
                RenderingMode.NATIVE, RenderingMode.NO_RENDERING -> {
                    if (renderingModeOption != null) {
                        Logger2.logError(
                            LogAspect.PUBLIC,
                            "Smartlook",
                            "setRenderingMethod(): Invalid combination of renderingMode and renderingModeOption!"
                        )
                        null
                    } else {
                        renderingMode.code
                    }
                }

                RenderingMode.WIREFRAME -> {
                    when (renderingModeOption) {
                        null, RenderingModeOption.WIREFRAME -> "wireframe"

                        RenderingModeOption.BLUEPRINT -> "blueprint"

                        RenderingModeOption.ICON_BLUEPRINT -> "icon_blueprint"
                    }
                }

                else -> {
                    Logger2.logError(LogAspect.PUBLIC, "Smartlook", "setRenderingMethod(): You have entered invalid rendering method!")
                    null
                }
            }
        } else {
            Logger2.logError(LogAspect.PUBLIC, "Smartlook", "setRenderingMethod(): You have entered invalid rendering method!")
            null
        }
        // Runs even when mode is null after an invalid combination, so a rejected request clears
        // the stored rendering mode and still records an event.
        storeRenderingMode(mode)
    }

    /**
     * The accessors below read each service from its lazy field, so the first call triggers the
     * ServiceLocator lookup.
     */
    fun sessionManager(): SessionManager {
        return sessionManager.value
    }

    fun eventsGateway(): EventsGateway {
        return eventsGateway.value
    }

    fun viewManager(): ViewManager {
        return viewManager.value
    }

    fun identificationManager(): IdentificationManager {
        return screenTracker.value
    }

    fun recordingController(): ActivityMonitor {
        return recordingController.value
    }

    companion object {
        /**
         * One flag shared by every instance and by Java callers as a static field; setup sets it
         * once and nothing shown here resets it.
         */
        @JvmField
        var isInitialized: Boolean = false
    }

}
