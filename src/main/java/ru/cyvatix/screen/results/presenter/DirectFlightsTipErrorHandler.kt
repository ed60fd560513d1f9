/*
 * Error consumer for enabling the direct flights tip filter; it only logs the error.
 */
package ru.cyvatix.screen.results.presenter

import io.reactivex.functions.Consumer
import timber.log.Timber

object DirectFlightsTipErrorHandler : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Timber.e(error)
    }
}
