/*
 * Sends library log lines to Logcat with the tag PREFIX plus the caller's tag, so "Net" becomes
 * "Recording-Net", and the aspect in brackets before the message, at debug, info, warning or error
 * level.
 */
package app.session2

import android.util.Log
import com.smartlook.sdk.smartlook.util.annotations.LogAspect

/**
 * Log lines of the recording library, marked with their aspect.
 */
object Logger2 {

    private const val PREFIX = "Recording-"

    @JvmStatic
    fun log(aspect: LogAspect, tag: String, message: String) {
        Log.d(PREFIX + tag, "[$aspect] $message")
    }

    @JvmStatic
    fun log(aspect: LogAspect, tag: String, throwable: Throwable) {
        // The throwable is handed to Log.w as well, so its stack trace follows the message line.
        Log.w(PREFIX + tag, "[$aspect] ${throwable.message}", throwable)
    }

    @JvmStatic
    fun logInfo(aspect: LogAspect, tag: String, message: String) {
        Log.i(PREFIX + tag, "[$aspect] $message")
    }

    @JvmStatic
    fun logWarning(aspect: LogAspect, tag: String, message: String) {
        Log.w(PREFIX + tag, "[$aspect] $message")
    }

    @JvmStatic
    fun logError(aspect: LogAspect, tag: String, message: String) {
        Log.e(PREFIX + tag, "[$aspect] $message")
    }
}
