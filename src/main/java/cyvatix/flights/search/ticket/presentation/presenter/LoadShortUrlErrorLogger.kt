/*
 * Error callback that logs the given throwable through Timber at error level.
 */
package cyvatix.flights.search.ticket.presentation.presenter

import timber.log.Timber

object LoadShortUrlErrorLogger : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        Timber.e(e)
    }
}
