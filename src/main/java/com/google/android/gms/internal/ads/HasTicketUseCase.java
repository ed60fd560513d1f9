package com.google.android.gms.internal.ads;

import cyvatix.flights.search.ticket.data.repository.TicketDataRepository;

/**
 * Tells whether the ticket screen already has a ticket.
 */
public class HasTicketUseCase {

    public final TicketDataRepository zza;

    public HasTicketUseCase(TicketDataRepository ticketDataRepository) {
        this.zza = ticketDataRepository;
    }

    public boolean invoke() {
        return zza.getLocalDataSource().getCurrentTicket().hasValue();
    }
}
