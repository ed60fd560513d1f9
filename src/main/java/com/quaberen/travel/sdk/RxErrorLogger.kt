/*
 * Logs each Throwable as a Timber warning and can be used wherever a (Throwable) -> Unit is
 * expected.
 */
package com.quaberen.travel.sdk

import timber.log.Timber

internal object RxErrorLogger : (Throwable) -> Unit {

    override operator fun invoke(throwable: Throwable) {
        Timber.w(throwable)
    }

}
