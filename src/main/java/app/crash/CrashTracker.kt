package app.crash

import app.di.ServiceLocator
import app.session.event.ErrorEvent

/**
 * Records an uncaught exception in the session and on disk, closes the session and hands the
 * exception on to the handler that was there before.
 */
class CrashTracker(private val reportStore: CrashReportStore) {

    var defaultHandler: Thread.UncaughtExceptionHandler? = null

    fun onCrash(thread: Thread, throwable: Throwable) {
        try {
            reportStore.save(thread, throwable)
            val sessionManager = ServiceLocator.sessionManager()
            if (sessionManager.currentSession != null) {
                ServiceLocator.eventsGateway().addEvent(ErrorEvent(throwable.stackTraceToString(), null, null))
                sessionManager.closeSession("crash")
            }
        } catch (e: Exception) {
            // The app is crashing already; the previous handler must still run.
        }
        defaultHandler?.uncaughtException(thread, throwable)
    }

    class ExceptionHandler(private val tracker: CrashTracker) : Thread.UncaughtExceptionHandler {
        override fun uncaughtException(thread: Thread, throwable: Throwable) {
            tracker.onCrash(thread, throwable)
        }
    }

    companion object {
        /**
         * Crash reporters that own the uncaught exception handler when present.
         */
        val blockedClassNames: List<String> = listOf(
            "com.google.firebase.crashlytics.FirebaseCrashlytics",
            "com.crashlytics.android.Crashlytics",
            "io.sentry.Sentry",
            "com.bugsnag.android.Bugsnag"
        )
    }
}
