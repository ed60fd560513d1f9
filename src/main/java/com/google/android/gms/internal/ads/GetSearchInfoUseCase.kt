package com.google.android.gms.internal.ads

import cyvatix.flights.search.ticket.params.TicketSearchInfo

/**
 * Reads the search a ticket screen belongs to.
 */
class GetSearchInfoUseCase(private val repository: TicketSearchInfoRepository) {

    operator fun invoke(): TicketSearchInfo = repository.get()
}
