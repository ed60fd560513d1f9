/*
 * Logs gender lookup failures through Timber and does nothing else.
 */
package ru.cyvatix.screen.documents.presenter

import timber.log.Timber

object GenderErrorHandler : (Throwable) -> Unit {

    override fun invoke(p1: Throwable) {
        Timber.e(p1)
    }
}
