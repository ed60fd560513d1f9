/*
 * Logs any throwable passed to it as an error through Timber.
 */
package ru.cyvatix.repositories.faq

import timber.log.Timber

object InvalidateCacheErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.e(throwable)
    }
}
