package com.google.android.gms.internal.ads

import cyvatix.flights.search.ticket.data.dataprovider.TicketDataProvider

/**
 * The filters serialization strategy, or the ticket's TicketDataProvider for the flight baggage
 * screen, held in zza.
 */
class zzej(@JvmField val zza: Any) {

    /**
     * True when the ticket's search has no children or infants; zza must be a TicketDataProvider.
     */
    fun isOnlyAdultsSearch(): Boolean =
        (zza as TicketDataProvider).searchParams().passengers.let { it.children == 0 && it.infants == 0 }
}
