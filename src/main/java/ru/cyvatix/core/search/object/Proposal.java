package ru.cyvatix.core.search.object;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cyvatix.flights.search.engine.model.tags.TicketTag;
import cyvatix.flights.search.layovers.Layover;
import ru.cyvatix.core.search.params.Passengers;
import ru.cyvatix.core.search.params.Segment;
import ru.cyvatix.core.search.processing.offerselectionrule.MinPriceRule;
import ru.cyvatix.core.search.processing.offerselectionrule.OfferSelectionRule;
import ru.cyvatix.screen.agencies.model.AgencyListItem;

/**
 * A ticket of the results: its segments (directions) with their flights, and the offers of the
 * agencies that sell it, as gate id -> offer key -> offer. pureOffers are all offers the server
 * sent; offers are the ones left after processing (for example without a hidden gate). The shown
 * price is the one of the main offer, chosen by the offer selection rule.
 */
public class Proposal implements Serializable {

    @SerializedName("sign")
    private String sign = "";

    @SerializedName("segment")
    private List<ProposalSegment> segments = new ArrayList<>();

    @SerializedName("terms")
    private LinkedHashMap<String, LinkedHashMap<String, Offer>> pureOffers = new LinkedHashMap<>();

    private transient LinkedHashMap<String, LinkedHashMap<String, Offer>> offers;

    @SerializedName("is_direct")
    private boolean isDirect;

    @SerializedName("max_stops")
    private int maxStops;

    @SerializedName("segment_durations")
    private List<Integer> segmentDurations = new ArrayList<>();

    @SerializedName("segments_airports")
    private List<List<String>> segmentsAirports = new ArrayList<>();

    @SerializedName("total_duration")
    private int totalDuration;

    @SerializedName("validating_carrier")
    private String validatingCarrier = "";

    @SerializedName("rating")
    private float rating;

    /**
     * How often the ticket is bought, as the search server reports it; 0 when it reports nothing.
     */
    @SerializedName("popularity")
    private double popularity;

    @SerializedName("is_charter")
    private boolean isCharter;

    @SerializedName("tags")
    private ArrayList<TicketTag> tags = new ArrayList<>();

    /**
     * Seats left at each gate, when the gate tells.
     */
    @SerializedName("available_seats")
    private Map<String, Integer> availableSeatsMap = new HashMap<>();

    private transient OfferSelectionRule offerSelectionRule = MinPriceRule.INSTANCE;
    private transient boolean isInFavorites;
    private transient boolean isAdvert;

    public Proposal() {
    }

    /**
     * A copy sharing the segments and offer maps of the original.
     */
    public Proposal(Proposal other) {
        this.sign = other.sign;
        this.segments = other.segments;
        this.pureOffers = other.pureOffers;
        this.offers = other.offers;
        this.isDirect = other.isDirect;
        this.maxStops = other.maxStops;
        this.segmentDurations = other.segmentDurations;
        this.segmentsAirports = other.segmentsAirports;
        this.totalDuration = other.totalDuration;
        this.validatingCarrier = other.validatingCarrier;
        this.rating = other.rating;
        this.popularity = other.popularity;
        this.isCharter = other.isCharter;
        this.tags = other.tags;
        this.availableSeatsMap = other.availableSeatsMap;
        this.offerSelectionRule = other.offerSelectionRule;
        this.isInFavorites = other.isInFavorites;
        this.isAdvert = other.isAdvert;
    }

    @NonNull
    public String getSign() {
        return sign != null ? sign : "";
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    @NonNull
    public List<ProposalSegment> getSegments() {
        return segments != null ? segments : new ArrayList<>();
    }

    public void setSegments(List<ProposalSegment> segments) {
        this.segments = segments;
    }

    public LinkedHashMap<String, LinkedHashMap<String, Offer>> getPureOffers() {
        return pureOffers;
    }

    public void setPureOffers(LinkedHashMap<String, LinkedHashMap<String, Offer>> pureOffers) {
        this.pureOffers = pureOffers;
    }

    /**
     * Until processing sets them, the offers are all offers.
     */
    @NonNull
    public LinkedHashMap<String, LinkedHashMap<String, Offer>> getOffers() {
        if (offers != null) {
            return offers;
        }
        return pureOffers != null ? pureOffers : new LinkedHashMap<>();
    }

    public void setOffers(LinkedHashMap<String, LinkedHashMap<String, Offer>> offers) {
        this.offers = offers;
    }

    public boolean isDirect() {
        return isDirect;
    }

    public void setIsDirect(boolean isDirect) {
        this.isDirect = isDirect;
    }

    public int getMaxStops() {
        return maxStops;
    }

    public void setMaxStops(int maxStops) {
        this.maxStops = maxStops;
    }

    @NonNull
    public List<Integer> getSegmentDurations() {
        return segmentDurations != null ? segmentDurations : new ArrayList<>();
    }

    public void setSegmentDurations(List<Integer> segmentDurations) {
        this.segmentDurations = segmentDurations;
    }

    /**
     * For each segment, the airports it passes in order: the first is where it starts, the last
     * where it ends.
     */
    @NonNull
    public List<List<String>> getSegmentsAirports() {
        if (segmentsAirports != null && !segmentsAirports.isEmpty()) {
            return segmentsAirports;
        }
        List<List<String>> result = new ArrayList<>();
        for (ProposalSegment segment : getSegments()) {
            List<String> airports = new ArrayList<>();
            for (Flight flight : segment.getFlights()) {
                if (airports.isEmpty()) {
                    airports.add(flight.getDeparture());
                }
                airports.add(flight.getArrival());
            }
            result.add(airports);
        }
        return result;
    }

    public void setSegmentsAirports(List<List<String>> segmentsAirports) {
        this.segmentsAirports = segmentsAirports;
    }

    public int getTotalDuration() {
        return totalDuration;
    }

    public void setTotalDuration(int totalDuration) {
        this.totalDuration = totalDuration;
    }

    /**
     * The whole travel time in minutes; when the server sent no total, the sum of the segments'.
     */
    public int getDurationInMinutes() {
        if (totalDuration > 0) {
            return totalDuration;
        }
        int sum = 0;
        for (Integer duration : getSegmentDurations()) {
            sum += duration != null ? duration : 0;
        }
        return sum;
    }

    @NonNull
    public String getValidatingCarrier() {
        return validatingCarrier != null ? validatingCarrier : "";
    }

    public void setValidatingCarrier(String validatingCarrier) {
        this.validatingCarrier = validatingCarrier;
    }

    public float getRating() {
        return rating;
    }

    public double getPopularity() {
        return popularity;
    }

    public boolean isCharter() {
        return isCharter;
    }

    @NonNull
    public ArrayList<TicketTag> getTags() {
        return tags != null ? tags : new ArrayList<>();
    }

    public void setTags(ArrayList<TicketTag> tags) {
        this.tags = tags;
    }

    @NonNull
    public Map<String, Integer> getAvailableSeatsMap() {
        return availableSeatsMap != null ? availableSeatsMap : new HashMap<>();
    }

    @NonNull
    public OfferSelectionRule getOfferSelectionRule() {
        return offerSelectionRule != null ? offerSelectionRule : MinPriceRule.INSTANCE;
    }

    public void setOfferSelectionRule(OfferSelectionRule offerSelectionRule) {
        this.offerSelectionRule = offerSelectionRule;
    }

    public boolean isInFavorites() {
        return isInFavorites;
    }

    public void setInFavorites(boolean inFavorites) {
        isInFavorites = inFavorites;
    }

    public boolean isAdvert() {
        return isAdvert;
    }

    public void setAdvert(boolean advert) {
        isAdvert = advert;
    }

    /**
     * The offer whose price the ticket shows; null when the ticket has no offer left.
     */
    public Offer getMainOffer() {
        return getOfferSelectionRule().applyTo(new LinkedHashMap<>(getOffers()));
    }

    /**
     * Price of the main offer; Long.MAX_VALUE when the ticket has no offer left.
     */
    public long getPrice() {
        Offer mainOffer = getMainOffer();
        return mainOffer != null ? mainOffer.getUnifiedPrice() : Long.MAX_VALUE;
    }

    /**
     * The cheapest of all offers the server sent, whatever the filters left; null when there is
     * none.
     */
    @Nullable
    public Offer getPureOffer() {
        return MinPriceRule.INSTANCE.applyTo(pureOffers != null ? new LinkedHashMap<>(pureOffers) : null);
    }

    /**
     * The lowest price among all offers the server sent; Long.MAX_VALUE when there is none.
     */
    public long getPurePrice() {
        Offer cheapest = getPureOffer();
        return cheapest != null ? cheapest.getUnifiedPrice() : Long.MAX_VALUE;
    }

    /**
     * All offers left, in gate order.
     */
    @NonNull
    public List<Offer> getAvailableOffers() {
        List<Offer> result = new ArrayList<>();
        for (LinkedHashMap<String, Offer> gateOffers : getOffers().values()) {
            result.addAll(gateOffers.values());
        }
        return result;
    }

    /**
     * The cheapest offer that includes checked baggage on every segment, or null.
     */
    @Nullable
    public Offer getBaggageOffer() {
        Offer best = null;
        for (Offer offer : getAvailableOffers()) {
            if (offer.hasIncludedBaggage() && (best == null || offer.getUnifiedPrice() < best.getUnifiedPrice())) {
                best = offer;
            }
        }
        return best;
    }

    @NonNull
    public List<Flight> getSegmentFlights(int segmentIndex) {
        return getSegments().get(segmentIndex).getFlights();
    }

    @NonNull
    public List<Flight> getAllFlights() {
        List<Flight> result = new ArrayList<>();
        for (ProposalSegment segment : getSegments()) {
            result.addAll(segment.getFlights());
        }
        return result;
    }

    @NonNull
    public List<Layover> getAllLayovers() {
        List<Layover> result = new ArrayList<>();
        for (ProposalSegment segment : getSegments()) {
            result.addAll(segment.getLayovers());
        }
        return result;
    }

    /**
     * True when every searched segment starts and ends at the same airports (or cities given by
     * the same code) as the ticket's segment of that index.
     */
    public boolean isContainsIatas(List<Segment> searchSegments) {
        if (searchSegments == null) {
            return false;
        }
        List<List<String>> airports = getSegmentsAirports();
        if (airports.size() < searchSegments.size()) {
            return false;
        }
        for (int i = 0; i < searchSegments.size(); i++) {
            Segment searchSegment = searchSegments.get(i);
            List<String> segmentAirports = airports.get(i);
            if (segmentAirports.isEmpty()) {
                return false;
            }
            String origin = segmentAirports.get(0);
            String destination = segmentAirports.get(segmentAirports.size() - 1);
            if (!origin.equals(searchSegment.getOrigin()) || !destination.equals(searchSegment.getDestination())) {
                return false;
            }
        }
        return true;
    }

    /**
     * An id of the ticket for these passengers: the MD5 of the sign and the passenger counts, as
     * hex.
     */
    @NonNull
    public String generateId(Passengers passengers) {
        String source = getSign() + "_" + passengers.getAdults() + "_" + passengers.getChildren() + "_" + passengers.getInfants();
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] hash = digest.digest(source.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, hash));
        } catch (NoSuchAlgorithmException e) {
            return source;
        }
    }

    /**
     * Orders gates by their cheapest offer for this ticket, then by the gate's productivity
     * (higher first), then by name.
     */
    @NonNull
    public Comparator<AgencyListItem.GateViewModel> bestPriceAgenciesComparatorForGateViewModel(Map<String, GateData> gates) {
        return (first, second) -> {
            int byPrice = Long.compare(minPrice(first), minPrice(second));
            if (byPrice != 0) {
                return byPrice;
            }
            int byProductivity = Double.compare(productivity(second, gates), productivity(first, gates));
            if (byProductivity != 0) {
                return byProductivity;
            }
            return first.getGateName().compareTo(second.getGateName());
        };
    }

    private static long minPrice(AgencyListItem.GateViewModel gate) {
        long min = Long.MAX_VALUE;
        List<AgencyListItem.OfferViewModel> offerViewModels = gate.getOfferViewModels();
        if (offerViewModels != null) {
            for (AgencyListItem.OfferViewModel offer : offerViewModels) {
                min = Math.min(min, offer.getPrice());
            }
        }
        return min;
    }

    private static double productivity(AgencyListItem.GateViewModel gate, Map<String, GateData> gates) {
        List<AgencyListItem.OfferViewModel> offerViewModels = gate.getOfferViewModels();
        if (gates == null || offerViewModels == null || offerViewModels.isEmpty()) {
            return 0.0;
        }
        GateData gateData = gates.get(offerViewModels.get(0).getGateKey());
        return gateData != null ? gateData.getProductivity() : 0.0;
    }
}
