/*
 * Logs any throwable through Timber at error level, usable as a function value.
 */
package ru.cyvatix.screen.purchasebrowser.statistics

import timber.log.Timber

object ErrorLogger : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        Timber.e(throwable)
    }
}
