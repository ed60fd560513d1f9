/*
 * Carries a subscription identifier as a read-only property; the ticket's initial parameters are
 * passed only to the constructor.
 */
package cyvatix.flights.search.ticket.adapter.v1.di

import cyvatix.flights.search.ticket.params.TicketInitialParams

class SubscriptionTicketAdapterModule(initialParams: TicketInitialParams, val subscriptionId: String)
