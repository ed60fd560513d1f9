/*
 * Passes any throwable to Timber as a warning-level log entry.
 */
package ru.cyvatix.repositories.results.badges

import timber.log.Timber

object BadgesErrorLogger : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        Timber.w(p1)
    }
}
