/*
 * Error callback that logs any throwable at warning level through Timber.
 */
package ru.cyvatix.repositories.alternativeflights

import timber.log.Timber

object TimberErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Timber.w(e)
    }
}
