package com.google.android.gms.internal.ads;

import cyvatix.flights.search.engine.service.config.SearchServiceConfig;
import cyvatix.flights.search.ticket.data.repository.TicketDataRepository;
import cyvatix.flights.search.ticket.domain.model.TicketData;
import ru.cyvatix.repositories.minprices.MinPricesRepository;

/**
 * Holds one value in zza, whose type depends on the constructor: the min prices repository of the
 * simple search form, a preset search service config (may be null) or the ticket repository whose
 * current ticket invoke() reads.
 */
public class zzael {

    public final Object zza;

    public zzael(MinPricesRepository minPricesRepository) {
        this.zza = minPricesRepository;
    }

    public zzael(SearchServiceConfig searchServiceConfig) {
        this.zza = searchServiceConfig;
    }

    public zzael(TicketDataRepository ticketDataRepository) {
        this.zza = ticketDataRepository;
    }

    /**
     * The ticket currently shown; needs the ticket repository constructor.
     */
    public TicketData invoke() {
        return ((TicketDataRepository) zza).getLocalDataSource().getCurrentTicket().getValue();
    }
}
