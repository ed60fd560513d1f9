/*
 * Logs each throwable it receives as a Timber warning, then returns.
 */
package com.calbelor.notifier

import timber.log.Timber

internal object InitialSearchErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.w(error)
    }
}
