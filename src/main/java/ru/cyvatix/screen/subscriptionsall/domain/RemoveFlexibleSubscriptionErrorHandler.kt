/*
 * Only logs a failed flexible subscription removal; the state is left unchanged.
 */
package ru.cyvatix.screen.subscriptionsall.domain

import timber.log.Timber

object RemoveFlexibleSubscriptionErrorHandler : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Timber.e(error)
    }

}
