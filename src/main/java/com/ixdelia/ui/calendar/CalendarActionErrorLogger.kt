/*
 * Logs each Throwable it receives as a Timber warning.
 */
package com.ixdelia.ui.calendar

import timber.log.Timber

private object CalendarActionErrorLogger : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        Timber.w(throwable)
    }
}
