/*
 * Logs each stream error it receives as a Timber warning.
 */
package com.calbelor

import timber.log.Timber

object AnalyticsEventsErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.w(error)
    }
}
