package com.google.android.gms.internal.ads;

import cyvatix.flights.search.ticket.data.repository.TicketDataRepository;
import cyvatix.flights.search.ticket.domain.model.TicketOfferType;

/**
 * A pair: zza and zzb hold the two values given. Built from a current-ticket use case and the
 * ticket repository, invoke() switches the shown ticket to another of its offers.
 */
public class zzaqr {

    public final Object zza;
    public final Object zzb;

    public zzaqr(Object first, Object second) {
        this.zza = first;
        this.zzb = second;
    }

    public zzaqr(zzael getTicket, TicketDataRepository ticketDataRepository) {
        this.zza = getTicket;
        this.zzb = ticketDataRepository;
    }

    public void invoke(TicketOfferType offerType) {
        String sign = ((zzael) zza).invoke().getSign();
        ((TicketDataRepository) zzb).set(sign, offerType);
    }
}
