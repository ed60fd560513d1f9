package com.google.android.gms.internal.ads

import cyvatix.flights.search.ticket.data.datasource.TicketSearchInfoDataSource
import cyvatix.flights.search.ticket.params.TicketSearchInfo

/**
 * The repository of the search a ticket screen belongs to.
 */
class TicketSearchInfoRepository(private val dataSource: TicketSearchInfoDataSource) {

    fun get(): TicketSearchInfo = dataSource.get()
}
