/*
 * Error consumer for the metropolitan area airport swap; it only logs the error.
 */
package ru.cyvatix.screen.results.presenter

import io.reactivex.functions.Consumer
import timber.log.Timber

object MetropolitanAreaErrorHandler : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t)
    }
}
