/*
 * Sends any error from the direction subscription event stream to Timber.
 */
package ru.cyvatix.screen.results

import timber.log.Timber

object DirectionSubscriptionErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.e(throwable)
    }
}
