/*
 * Error callback that logs the throwable through Timber at error level.
 */
package ru.cyvatix.screen.subcriptionoptions.confirmation

import timber.log.Timber

object FlexibilityChangeErrorLogger : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        Timber.e(throwable)
    }
}
