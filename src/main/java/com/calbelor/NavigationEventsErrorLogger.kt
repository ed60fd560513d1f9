/*
 * Logs a navigation stream error as a Timber warning; the stream has ended by then.
 */
package com.calbelor

import timber.log.Timber

object NavigationEventsErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.w(error)
    }
}
