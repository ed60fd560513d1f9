/*
 * Error callback for app-access observation; it only logs through Timber.
 */
package ru.cyvatix.screen.onboarding

import timber.log.Timber

object ObserveAppAccessErrorLogger : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Timber.e(error)
    }
}
