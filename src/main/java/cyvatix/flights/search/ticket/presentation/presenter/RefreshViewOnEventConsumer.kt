/*
 * Ignores the content of each subscription event it receives and asks the presenter to refresh its
 * view.
 */
package cyvatix.flights.search.ticket.presentation.presenter

import io.reactivex.functions.Consumer
import ru.cyvatix.ottoevents.subscriptions.BaseSubscriptionEvent

internal class RefreshViewOnEventConsumer(
    private val presenter: TicketPresenter,
) : Consumer<BaseSubscriptionEvent> {

    override fun accept(event: BaseSubscriptionEvent) {
        presenter.refreshView()
    }
}
