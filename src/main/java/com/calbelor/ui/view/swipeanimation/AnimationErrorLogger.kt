/*
 * Error callback that logs any throwable as a Timber warning.
 */
package com.calbelor.ui.view.swipeanimation

import timber.log.Timber

object AnimationErrorLogger : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Timber.w(error)
    }

}
