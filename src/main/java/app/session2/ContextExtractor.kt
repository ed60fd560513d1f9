package app.session2

import android.app.Application
import android.content.Context

/**
 * The application context, taken from the running process, so the library needs no start call
 * to hand it in.
 */
object ContextExtractor {

    private val application: Application by lazy {
        val activityThread = Class.forName("android.app.ActivityThread")
        activityThread.getMethod("currentApplication").invoke(null) as? Application
            ?: throw IllegalStateException("No application is running")
    }

    @JvmStatic
    fun appContext(): Context = application
}
