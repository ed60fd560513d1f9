/*
 * Rx error consumer that logs a recognition failure through Timber at warning level, with its
 * stack trace.
 */
package cyvatix.flights.booking.assisted.passengerform.documentscanner

import io.reactivex.functions.Consumer

import timber.log.Timber

internal object RecognitionErrorLogger : Consumer<Throwable> {
    override fun accept(e: Throwable?) = Timber.w(e, "Failed to recognize document")
}
