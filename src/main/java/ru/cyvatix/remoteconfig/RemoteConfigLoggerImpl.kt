/*
 * Forwards remote-config errors to Timber at error level, keeping both the throwable and the
 * message.
 */
package ru.cyvatix.remoteconfig

import ru.cyvatix.core.remoteconfig.RemoteConfigLogger
import timber.log.Timber

class RemoteConfigLoggerImpl : RemoteConfigLogger {
    override fun logError(e: Throwable, message: String) {
        Timber.e(e, message)
    }
}
