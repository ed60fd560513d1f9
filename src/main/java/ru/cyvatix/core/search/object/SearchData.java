package ru.cyvatix.core.search.object;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cyvatix.flights.search.engine.model.tags.SearchTag;

/**
 * Results of a search, or one chunk of them as polled from the server. A chunk carries its
 * proposals and the gates, airlines, airports and flight infos they refer to; lastChunkId is the
 * id to poll the next chunk after it, null when the server has nothing more; status
 * "ready_to_display" tells the results are complete enough to show.
 */
public class SearchData {

    @SerializedName("search_id")
    private String searchId;

    @SerializedName("proposals")
    private List<Proposal> proposals = new ArrayList<>();

    @SerializedName("advert_proposals")
    private List<Proposal> advertOnlyProposals = new ArrayList<>();

    @SerializedName("gates_info")
    private Map<String, GateData> gatesInfo = new LinkedHashMap<>();

    @SerializedName("airlines")
    private Map<String, AirlineData> airlines = new HashMap<>();

    @SerializedName("airports")
    private Map<String, AirportData> airports = new HashMap<>();

    @SerializedName("flight_info")
    private Map<String, FlightInfo> flightInfo = new HashMap<>();

    @SerializedName("last_chunk_id")
    @Nullable
    private String lastChunkId;

    @SerializedName("status")
    @Nullable
    private String status;

    /**
     * How each gate answered for this chunk (tickets, time, error), for the developer screen.
     */
    @SerializedName("gates_meta")
    @Nullable
    private List<ru.cyvatix.core.debug.GateDebugInfo> gatesMeta;

    private Map<String, Double> currencies = new HashMap<>();
    private Map<String, String> airlineRules = new HashMap<>();
    private List<ResultsSegment> segments = new ArrayList<>();
    private List<SearchTag> tags = new ArrayList<>();
    private boolean complexSearch;
    private long searchCompletionTime;

    public String getSearchId() {
        return searchId;
    }

    public void setSearchId(String searchId) {
        this.searchId = searchId;
    }

    @NonNull
    public List<Proposal> getProposals() {
        if (proposals == null) {
            proposals = new ArrayList<>();
        }
        return proposals;
    }

    public void setProposals(List<Proposal> proposals) {
        this.proposals = proposals;
    }

    /**
     * Proposals sent only to be advertised (brand ticket); they are not part of the results.
     */
    @NonNull
    public List<Proposal> getAdvertOnlyProposals() {
        if (advertOnlyProposals == null) {
            advertOnlyProposals = new ArrayList<>();
        }
        return advertOnlyProposals;
    }

    public void setAdvertOnlyProposals(List<Proposal> advertOnlyProposals) {
        this.advertOnlyProposals = advertOnlyProposals;
    }

    @NonNull
    public Map<String, GateData> getGatesInfo() {
        if (gatesInfo == null) {
            gatesInfo = new LinkedHashMap<>();
        }
        return gatesInfo;
    }

    public void setGatesInfo(Map<String, GateData> gatesInfo) {
        this.gatesInfo = gatesInfo;
    }

    @Nullable
    public GateData getGateById(String gateId) {
        return getGatesInfo().get(gateId);
    }

    @NonNull
    public Map<String, AirlineData> getAirlines() {
        if (airlines == null) {
            airlines = new HashMap<>();
        }
        return airlines;
    }

    public void setAirlines(Map<String, AirlineData> airlines) {
        this.airlines = airlines;
    }

    @NonNull
    public Map<String, AirportData> getAirports() {
        if (airports == null) {
            airports = new HashMap<>();
        }
        return airports;
    }

    public void setAirports(Map<String, AirportData> airports) {
        this.airports = airports;
    }

    @NonNull
    public Map<String, FlightInfo> getFlightInfo() {
        if (flightInfo == null) {
            flightInfo = new HashMap<>();
        }
        return flightInfo;
    }

    public void setFlightInfo(Map<String, FlightInfo> flightInfo) {
        this.flightInfo = flightInfo;
    }

    @Nullable
    public String getLastChunkId() {
        return lastChunkId;
    }

    @Nullable
    public String getStatus() {
        return status;
    }

    @NonNull
    public List<ru.cyvatix.core.debug.GateDebugInfo> getGatesMeta() {
        return gatesMeta != null ? gatesMeta : new ArrayList<>();
    }

    /**
     * Rates of the currencies to the unified currency of the prices.
     */
    @NonNull
    public Map<String, Double> getCurrencies() {
        return currencies != null ? currencies : new HashMap<>();
    }

    public void setCurrencies(Map<String, Double> currencies) {
        this.currencies = currencies;
    }

    @NonNull
    public Map<String, String> getAirlineRules() {
        return airlineRules != null ? airlineRules : new HashMap<>();
    }

    public void setAirlineRules(Map<String, String> airlineRules) {
        this.airlineRules = airlineRules;
    }

    @NonNull
    public List<ResultsSegment> getSegments() {
        return segments != null ? segments : new ArrayList<>();
    }

    public void setSegments(List<ResultsSegment> segments) {
        this.segments = segments;
    }

    @NonNull
    public List<SearchTag> getTags() {
        return tags != null ? tags : new ArrayList<>();
    }

    public void setTags(List<SearchTag> tags) {
        this.tags = tags;
    }

    public boolean isComplexSearch() {
        return complexSearch;
    }

    public void setComplexSearch(boolean complexSearch) {
        this.complexSearch = complexSearch;
    }

    /**
     * When the results became ready to display, epoch milliseconds; 0 before that.
     */
    public long getSearchCompletionTime() {
        return searchCompletionTime;
    }

    public void setSearchCompletionTime(long searchCompletionTime) {
        this.searchCompletionTime = searchCompletionTime;
    }

    /**
     * The proposal with the lowest price among all offers, or null without proposals.
     */
    public Proposal getCheapestProposal() {
        Proposal cheapest = null;
        for (Proposal proposal : getProposals()) {
            if (cheapest == null || proposal.getPurePrice() < cheapest.getPurePrice()) {
                cheapest = proposal;
            }
        }
        return cheapest;
    }

    /**
     * The lowest ticket price of the results, 0 without proposals.
     */
    public long getMinPrice() {
        Proposal cheapest = getCheapestProposal();
        return cheapest != null ? cheapest.getPurePrice() : 0L;
    }
}
