/*
 * Hands each computed ticket view state to the presenter's view, then stops the ticket-open
 * performance trace.
 */
package cyvatix.flights.search.ticket.presentation.presenter

import cyvatix.common.performance.PerformanceMetric
import cyvatix.flights.search.ticket.presentation.TicketViewState

internal class BindViewStateFunction(private val presenter: TicketPresenter) : (TicketViewState) -> Unit {

    override fun invoke(viewState: TicketViewState) {
        presenter.view.bind(viewState)
        // The trace stops only after bind returns, so the measured open time includes binding the
        // state to the view.
        presenter.performanceTracker.stopTracing(PerformanceMetric.TICKET_OPEN)
    }
}
