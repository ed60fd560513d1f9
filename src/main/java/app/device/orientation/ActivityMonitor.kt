/*
 * Ties activity visibility to recording. Each started activity is counted and passed to
 * startMonitoring, which opens a session when none is open and starts one scheduled thread that
 * posts captureFrame to the main thread once per frame period. captureFrame draws the decor view,
 * blacks out masked views, and hands the bitmap back to that thread to be saved. When the count of
 * started activities drops to zero, a delayed runnable closes the session unless another activity
 * starts first.
 */
package app.device.orientation

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.device.orientation.config.RecordingConfig
import app.device.orientation.overlay.OverlayRenderer
import app.device.orientation.overlay.TouchTargetOverlay
import app.device.orientation.overlay.ViewDrawer
import app.di.ServiceLocator
import app.session.ActiveSession
import app.session.SessionManager
import app.session2.ContextExtractor
import app.session2.PreferenceStore
import app.session2.RandomIds
import app.video.framerate.FrameRateSettings
import com.smartlook.sdk.smartlook.analytics.video.model.annotation.ViewState
import com.smartlook.sdk.smartlook.analytics.video.model.annotation.ViewType
import java.lang.ref.WeakReference
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Follows the app's activities and, while recording is started, opens a session and takes frames
 * of the visible activity at the set frame rate. When no activity has been visible for a while the
 * session is closed.
 */
class ActivityMonitor(val session: SessionManager, val tracker: OrientationTracker) : Application.ActivityLifecycleCallbacks {

    /**
     * Starts true. While it is false, startMonitoring only remembers the activity: it opens no
     * session and schedules no frames.
     */
    val started = AtomicBoolean(true)

    /**
     * Set while a close after the last visible activity is pending.
     */
    val settlePending = AtomicBoolean(false)

    /**
     * Counts activities that have started and not yet stopped. It is changed only in lifecycle
     * callbacks, which run on the main thread.
     */
    var startedCount = 0
    /**
     * Held weakly so that a finished activity is not kept alive. captureFrame skips the frame once
     * the reference is cleared.
     */
    var activityRef: WeakReference<Activity>? = null

    /**
     * Frames are drawn and the delayed close is run here, because views may only be touched on the
     * main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Null while no frames are scheduled. shutdownExecutor clears it, so the next startMonitoring
     * creates a new executor.
     */
    private var executor: ScheduledExecutorService? = null
    private val maskPaint = Paint().apply { color = Color.BLACK }
    /**
     * getAndSet clears the flag, so the close runs at most once. If an activity started during the
     * delay, the flag is already false and nothing happens.
     */
    private val settleCloseRunnable = Runnable {
        if (settlePending.getAndSet(false) && session.currentSession != null) {
            shutdownExecutor()
            session.closeSession("app closed")
        }
    }

    /**
     * The app context must be the Application object, or the cast throws.
     */
    fun registerLifecycleCallbacks() {
        (ContextExtractor.appContext() as Application).registerActivityLifecycleCallbacks(this)
    }

    /**
     * Remembers the activity; while recording is started a session is opened if none is, and
     * frames are taken.
     */
    fun startMonitoring(activity: Activity) {
        // The activity is stored before the started check, so the latest one is known even while
        // recording is off.
        activityRef = WeakReference(activity)
        if (!started.get()) return
        val current = session.currentSession
        // With no session open, a session with a 16-character random name is created. The server
        // check and the setting for record "0" then run on the upload scheduler.
        if (current == null) {
            val opened = ActiveSession(RandomIds.generate(SESSION_NAME_LENGTH), activity)
            session.currentSession = opened
            ServiceLocator.server.check(false, opened.sessionName)
            ServiceLocator.recordSettings.setRecordSetting(false, opened.recordKey, "0")
        } else {
            current.activityReference = WeakReference(activity)
        }
        tracker.startTracking(activity.applicationContext)
        if (executor == null) {
            // This is integer division: 10 fps gives 100 ms, and 3 fps gives 333 ms.
            val period = 1000L / FrameRateSettings.frameRate
            executor = Executors.newSingleThreadScheduledExecutor().also {
                // The first tick runs at once. The executor thread only posts to the main thread;
                // it does no drawing itself.
                it.scheduleAtFixedRate({ mainHandler.post { captureFrame() } }, 0L, period, TimeUnit.MILLISECONDS)
            }
        }
    }

    /**
     * shutdownNow interrupts the running task, and queued frame saves that have not started are
     * never run.
     */
    fun shutdownExecutor() {
        executor?.shutdownNow()
        executor = null
    }

    /**
     * Draws the visible activity in the stored rendering mode, hides views of sensitive classes
     * and hands the frame to the recorder.
     */
    private fun captureFrame() {
        val current = session.currentSession ?: return
        if (!current.isRecording || !current.active) return
        val activity = activityRef?.get() ?: return
        val root = activity.window?.decorView ?: return
        // A window that is not yet laid out has zero size, and createBitmap rejects zero
        // dimensions.
        if (root.width == 0 || root.height == 0) return
        // The mode is read on every frame, so a change takes effect on the next one. Any mode not
        // in the table leaves the renderer null.
        val mode = PreferenceStore.getInternalRenderingMode()
        val renderer: OverlayRenderer? = when (mode) {
            "wireframe" -> ViewDrawer()
            "blueprint" -> TouchTargetOverlay(false)
            "icon_blueprint" -> TouchTargetOverlay(true)
            else -> null
        }
        // This check comes after the renderer choice. Under no_rendering no frame is taken at all.
        if (mode == "no_rendering") return
        // ARGB_8888 uses 4 bytes per pixel, so a 1080x2400 window needs about 10.4 MB per frame.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        if (renderer != null) {
            renderer.render(root, bitmap, 0)
        } else {
            root.draw(Canvas(bitmap))
        }
        // Masking runs in every mode, so masked views are covered in overlay frames as well.
        maskSensitiveViews(root, Canvas(bitmap))
        val time = System.currentTimeMillis()
        tracker.lastTimestamp.set(time)
        current.hasRecording = true
        val config = RecordingConfig(FrameRateSettings.frameRate, mode, bitmap.width, bitmap.height)
        val sessionName = current.sessionName
        // Compression runs off the main thread. If the executor has been cleared, the frame is not
        // saved.
        executor?.execute {
            tracker.recorder.value.saveFrame(sessionName, current.recordKey, bitmap, time, config)
            bitmap.recycle()
        }
    }

    /**
     * Views of sensitive classes are hidden unless tracked (whitelisted); ignored (blacklisted) views always are.
     */
    private fun maskSensitiveViews(root: View, canvas: Canvas) {
        // Rectangles are screen positions made relative to the root. For example, a 200x50 view at
        // (100, 300) with the root at (0, 72) masks (100, 228)-(300, 278).
        val origin = IntArray(2).also { root.getLocationOnScreen(it) }
        val location = IntArray(2)
        fun visit(view: View) {
            if (view.visibility != View.VISIBLE) return
            // Views are matched by identity through their weak references. A sensitive-class view
            // is masked unless it is listed in trackedViews.
            val sensitive = session.sensitiveViewClasses.any { it.isInstance(view) } && session.trackedViews.none { it.get() === view }
            if (sensitive || session.ignoredViews.any { it.get() === view }) {
                view.getLocationOnScreen(location)
                val left = location[0] - origin[0]
                val top = location[1] - origin[1]
                canvas.drawRect(Rect(left, top, left + view.width, top + view.height), maskPaint)
                // The children of a masked view are not visited, because the rectangle already
                // covers them.
                return
            }
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) visit(view.getChildAt(i))
            }
        }
        visit(root)
    }

    override fun onActivityStarted(activity: Activity) {
        // Clearing the flag makes any pending close a no-op.
        startedCount++
        settlePending.set(false)
        startMonitoring(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        activityRef = WeakReference(activity)
        session.recordViewEvent(activity.javaClass.simpleName, ViewType.ACTIVITY, ViewState.START, true)
    }

    override fun onActivityPaused(activity: Activity) {
        session.recordViewEvent(activity.javaClass.simpleName, ViewType.ACTIVITY, ViewState.STOP, true)
    }

    /**
     * After the last visible activity stops, the session is closed unless an activity starts
     * within [SETTLE_DELAY_MS].
     */
    override fun onActivityStopped(activity: Activity) {
        // The count is not lowered below zero, so a stop without a counted start cannot make it
        // negative.
        if (startedCount > 0) startedCount--
        if (startedCount == 0) {
            settlePending.set(true)
            // Only one close is ever pending, timed from the last stop. Stops at 0 s and 2 s close
            // the session at 7 s.
            mainHandler.removeCallbacks(settleCloseRunnable)
            mainHandler.postDelayed(settleCloseRunnable, SETTLE_DELAY_MS)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        // The reference is cleared only if it still points at the destroyed activity.
        if (activityRef?.get() === activity) activityRef = null
    }

    companion object {
        private const val SESSION_NAME_LENGTH = 16
        private const val SETTLE_DELAY_MS = 5_000L
    }
}
