/*
 * Error callback for the token-relations request, which only logs through Timber.
 */
package ru.cyvatix.screen.initial

import timber.log.Timber

object TokenRelationsErrorLogger : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Timber.e(error)
    }
}
