/*
 * Logs a failed advertisement load as a warning and otherwise ignores it.
 */
package ru.cyvatix.ads.brandticket

import timber.log.Timber

class LogLoadAdvertisementError : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Timber.w(error)
    }
}
