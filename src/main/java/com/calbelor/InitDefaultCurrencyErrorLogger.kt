/*
 * Logs a failed currency load as a Timber warning; no default currency is set then.
 */
package com.calbelor

import timber.log.Timber

object InitDefaultCurrencyErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.w(error)
    }
}
