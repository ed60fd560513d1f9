/*
 * Function object that logs any Throwable with its stack trace through Timber.
 */
package ru.cyvatix.repositories.subscriptions

import timber.log.Timber

internal object LogErrorFunction : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = Timber.e(error)
}
