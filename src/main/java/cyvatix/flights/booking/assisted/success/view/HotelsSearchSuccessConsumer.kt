/*
 * Handles a successful hotel search request: it hides the progress indicator, posts an event
 * carrying the returned search parameters on the bus, then closes this screen through the router.
 */
package cyvatix.flights.booking.assisted.success.view

import com.calbelor.sdk.model.SearchParams
import io.reactivex.functions.Consumer
import ru.cyvatix.ottoevents.browser.OpenHotelSearchEvent

internal class HotelsSearchSuccessConsumer(private val presenter: AssistedPaymentSuccessfulPresenter) : Consumer<Any> {
    override fun accept(`object`: Any) {
        val searchParams = `object` as SearchParams
        presenter.view.showHotelsSearchProgress(false)
        presenter.eventBus.post(OpenHotelSearchEvent(searchParams))
        presenter.router.goBack()
    }
}
