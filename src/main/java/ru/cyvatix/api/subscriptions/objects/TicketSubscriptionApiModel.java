/*
 * Gson model of a ticket subscription, holding its id, timestamps as raw strings, price, passenger
 * counts, trip class, validating carrier and flight segments. The getGeneratedProposal method
 * turns it into a Proposal for the search layer: it builds one ProposalSegment per subscription
 * segment, attaches a single placeholder offer priced from the stored price and caches the result.
 * The getPassengers method packs the three counts into a new Passengers value.
 */
package ru.cyvatix.api.subscriptions.objects;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import ru.cyvatix.core.search.object.Offer;
import ru.cyvatix.core.search.object.Proposal;
import ru.cyvatix.core.search.object.ProposalBaggageInfo;
import ru.cyvatix.core.search.object.ProposalSegment;
import ru.cyvatix.core.search.params.Passengers;

public class TicketSubscriptionApiModel {

    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("direction_segments")
    private List<ServerSubscriptionSegmentModel> directionSegments;

    private String id;

    @SerializedName("notification_required")
    private boolean notificationRequired;

    @SerializedName("notified_at")
    private String notifiedAt;

    private PriceApiModel price;

    /**
     * Cache for getGeneratedProposal; because the field is transient, Gson skips it, so it is null
     * after deserialization until first requested.
     */
    private transient Proposal proposal;

    private List<TicketSubscriptionSegment> segments;

    @SerializedName("trip_class")
    private String tripClass;

    @SerializedName("updated_at")
    private String updatedAt;

    @SerializedName("validating_carrier")
    private String validatingCarrier;

    /**
     * These default to 0 when the JSON omits them, and getPassengers passes them through
     * unchanged.
     */
    private int children;
    private int adults;
    private int infants;

    /**
     * Builds an offer flagged as fake whose unified price is the given amount and whose baggage
     * info holds two nulls.
     */
    private Offer createFakeOffer(long price) {
        Offer offer = new Offer();
        offer.setUnifiedPrice(price);
        offer.setUrl(1488L);
        offer.setBaggageInfo(new ProposalBaggageInfo(null, null));
        offer.setFake(true);
        return offer;
    }

    /**
     * Nests the single offer under the fare code fake_fare_code inside the gate fake_gate; for a
     * price of 5000 the result is {fake_gate: {fake_fare_code: offer priced 5000}}.
     */
    private LinkedHashMap<String, LinkedHashMap<String, Offer>> createFakeOffers(long price) {
        LinkedHashMap<String, Offer> fareCodesOffers = new LinkedHashMap<>();
        fareCodesOffers.put("fake_fare_code", createFakeOffer(price));

        LinkedHashMap<String, LinkedHashMap<String, Offer>> offers = new LinkedHashMap<>();
        offers.put("fake_gate", fareCodesOffers);
        return offers;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public List<ServerSubscriptionSegmentModel> getDirectionSegments() {
        return directionSegments;
    }

    public Proposal getGeneratedProposal() {
        // Built only once, so later calls return the same Proposal and any changes callers make to
        // it persist. This step needs segments to be non-null, since the loop does not check it.
        if (proposal == null) {
            proposal = new Proposal();
            ArrayList<ProposalSegment> proposalSegments = new ArrayList<>();
            for (TicketSubscriptionSegment segment : segments) {
                ProposalSegment proposalSegment = new ProposalSegment();
                proposalSegment.setFlights(segment.toFlightsList());
                proposalSegments.add(proposalSegment);
            }
            proposal.setSegments(proposalSegments);
            // A missing price yields an offer priced 0 instead of failing.
            proposal.setPureOffers(createFakeOffers(price != null ? price.getValue() : 0L));
            proposal.setOffers(proposal.getPureOffers());
            proposal.setValidatingCarrier(validatingCarrier);
        }
        // If pureOffers was cleared on the cached proposal, this restores the placeholder offers
        // and points offers at the same map again.
        if (proposal.getPureOffers() == null) {
            proposal.setPureOffers(createFakeOffers(price != null ? price.getValue() : 0L));
            proposal.setOffers(proposal.getPureOffers());
        }
        return proposal;
    }

    public String getId() {
        return id;
    }

    public String getNotifiedAt() {
        return notifiedAt;
    }

    public Passengers getPassengers() {
        // Builds a new Passengers on each call, passing adults, children, infants, which differs
        // from the field declaration order.
        return new Passengers(adults, children, infants);
    }

    public PriceApiModel getPrice() {
        return price;
    }

    public List<TicketSubscriptionSegment> getSegments() {
        return segments;
    }

    public String getTripClass() {
        return tripClass;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getValidatingCarrier() {
        return validatingCarrier;
    }

    public boolean isNotificationRequired() {
        return notificationRequired;
    }
}
