/*
 * Looks up the ticket fragment factory from the shared TicketAdapterApi instance on each call; the
 * result may be null.
 */
package com.ixdelia.maps

import cyvatix.flights.search.ticket.TicketFragmentFactory
import cyvatix.flights.search.ticket.adapter.TicketAdapterApi

class TicketAdapterExternalDependencies(@Suppress("UNUSED_PARAMETER") variant: Int) {

	fun getTicketFragmentFactory(): TicketFragmentFactory? {
		return TicketAdapterApi.instance.ticketFragmentFactory
	}
}
