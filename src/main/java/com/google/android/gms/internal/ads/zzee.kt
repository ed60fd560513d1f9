package com.google.android.gms.internal.ads

import cyvatix.flights.search.ticket.params.TicketSearchInfo

/**
 * Reads the search a ticket screen belongs to.
 */
class zzee(private val repository: zzed) {

    operator fun invoke(): TicketSearchInfo = repository.get()
}
