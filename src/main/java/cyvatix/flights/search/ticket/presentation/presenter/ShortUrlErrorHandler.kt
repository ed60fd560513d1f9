/*
 * Error callback that only logs the given throwable through Timber.
 */
package cyvatix.flights.search.ticket.presentation.presenter

import timber.log.Timber

class ShortUrlErrorHandler : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        Timber.e(e)
    }
}
