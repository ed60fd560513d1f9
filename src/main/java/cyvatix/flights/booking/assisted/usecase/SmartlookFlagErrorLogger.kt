/*
 * RxJava error handler for the smartlook flag request that logs the throwable as a warning and
 * does nothing else.
 */
package cyvatix.flights.booking.assisted.usecase

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object SmartlookFlagErrorLogger : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        Timber.w(t, "Failed to request flag asb-feat-smartlook")
    }
}
