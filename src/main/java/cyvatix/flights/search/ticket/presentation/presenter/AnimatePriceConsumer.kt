/*
 * Reacts to every search status it receives, whatever its kind, by asking the presenter's view to
 * animate the price.
 */
package cyvatix.flights.search.ticket.presentation.presenter

import io.reactivex.functions.Consumer
import ru.cyvatix.search.SearchStatus

internal class AnimatePriceConsumer(
    private val presenter: TicketPresenter,
) : Consumer<SearchStatus> {

    override fun accept(searchStatus: SearchStatus) {
        presenter.view.animatePrice()
    }
}
