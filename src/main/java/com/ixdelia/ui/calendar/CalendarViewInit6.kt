package com.ixdelia.ui.calendar

import timber.log.Timber

private object CalendarViewInit6 : (Throwable) -> Unit {

    /**
     * Stream errors are logged as warnings only.
     */
    override fun invoke(throwable: Throwable) {
        Timber.w(throwable)
    }
}
