/*
 * Exposes the ticket screen's presenter from its dependency-injection component.
 */
package cyvatix.flights.search.ticket.di

import cyvatix.flights.search.ticket.presentation.presenter.TicketPresenter

interface TicketComponent {

	val presenter: TicketPresenter
}
