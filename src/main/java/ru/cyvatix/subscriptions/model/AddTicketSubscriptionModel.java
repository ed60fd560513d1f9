/*
 * Carries what adding a ticket subscription needs: a proposal with its id, search parameters and
 * search id, gate and airline maps, a search time and a minimum price. build() copies the
 * Builder's public fields into final fields once, and the private constructor makes Builder the
 * only way to create one.
 */
package ru.cyvatix.subscriptions.model;

import java.util.Map;

import ru.cyvatix.core.search.object.AirlineData;
import ru.cyvatix.core.search.object.GateData;
import ru.cyvatix.core.search.object.Proposal;
import ru.cyvatix.core.search.params.SearchParams;

public class AddTicketSubscriptionModel {

    public final String proposalId;
    public final SearchParams searchParams;
    public final Proposal proposal;
    public final Map<String, GateData> gates;
    public final Map<String, AirlineData> airlines;
    public final String searchId;
    public final long searchTime;
    public final long minPrice;


    /**
     * Values are copied by reference, so both maps are the builder's own objects, and any builder
     * field left unset arrives as null or 0.
     */
    private AddTicketSubscriptionModel(Builder builder) {
        this.proposalId = builder.proposalId;
        this.searchParams = builder.searchParams;
        this.proposal = builder.proposal;
        this.gates = builder.gates;
        this.airlines = builder.airlines;
        this.searchId = builder.searchId;
        this.searchTime = builder.searchTime;
        this.minPrice = builder.minPrice;
    }

    public static final class Builder {
        public String proposalId;
        public SearchParams searchParams;
        public Proposal proposal;
        public Map<String, GateData> gates;
        public Map<String, AirlineData> airlines;
        public String searchId;
        public long searchTime;
        public long minPrice;

        public AddTicketSubscriptionModel build() {
            return new AddTicketSubscriptionModel(this);
        }
    }
}
