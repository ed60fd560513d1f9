/*
 * Handles a failed hotel search request by hiding the progress indicator, showing the error on the
 * presenter's view and logging the throwable.
 */
package cyvatix.flights.booking.assisted.success.view

import io.reactivex.functions.Consumer
import timber.log.Timber

internal class HotelsSearchErrorConsumer(private val presenter: AssistedPaymentSuccessfulPresenter) : Consumer<Any> {
    override fun accept(`object`: Any) {
        val throwable = `object` as Throwable
        presenter.view.showHotelsSearchProgress(false)
        presenter.view.showHotelsSearchError()
        Timber.e(throwable)
    }
}
