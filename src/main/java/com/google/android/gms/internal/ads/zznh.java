package com.google.android.gms.internal.ads;

import cyvatix.flights.search.gatesdowngrade.model.DowngradeOptions;
import cyvatix.flights.search.gatesdowngrade.usecase.GetGatesDowngradeOptionsUseCase;
import cyvatix.flights.search.ticket.data.repository.TicketDataRepository;
import cyvatix.search.shared.modelids.GateId;

/**
 * Holds in zza either the downgrade options use case, for telling whether an agency's gate is
 * downgraded, or the ticket repository whose current ticket the ticket screen observes.
 */
public class zznh {

    public final Object zza;

    public zznh(GetGatesDowngradeOptionsUseCase getGatesDowngradeOptions) {
        this.zza = getGatesDowngradeOptions;
    }

    public zznh(TicketDataRepository ticketDataRepository) {
        this.zza = ticketDataRepository;
    }

    /**
     * True when the agency's gate is among the downgraded ones; needs the use case constructor.
     */
    public boolean invoke(String gateId) {
        DowngradeOptions options = ((GetGatesDowngradeOptionsUseCase) zza).invoke();
        if (options == null) {
            return false;
        }
        for (GateId gate : options.getGates()) {
            if (gate.getOrigin().equals(gateId)) {
                return true;
            }
        }
        return false;
    }
}
