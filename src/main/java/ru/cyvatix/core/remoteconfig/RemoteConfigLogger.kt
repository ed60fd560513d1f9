package ru.cyvatix.core.remoteconfig

/**
 * Where remote config failures (such as an unreadable value) are reported.
 */
interface RemoteConfigLogger {
    fun logError(e: Throwable, message: String)
}
