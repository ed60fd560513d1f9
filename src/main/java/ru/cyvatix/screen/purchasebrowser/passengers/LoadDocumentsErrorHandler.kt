/*
 * Error path for the documents load: logs the throwable at error level through Timber and
 * otherwise swallows it.
 */
package ru.cyvatix.screen.purchasebrowser.passengers

import timber.log.Timber

object LoadDocumentsErrorHandler : (Throwable) -> Unit {
    override fun invoke(th: Throwable) {
        Timber.e(th)
    }
}
