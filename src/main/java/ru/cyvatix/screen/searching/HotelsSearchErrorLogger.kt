/*
 * Logs any throwable from the hotel search flow as an error through Timber.
 */
package ru.cyvatix.screen.searching

import timber.log.Timber

internal object HotelsSearchErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Timber.e(e)
    }
}
