package ru.cyvatix.core.search.object;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cyvatix.flights.search.engine.model.tags.SearchTag;

/**
 * The answer to a search start: the id to poll the results with, the currency rates to the
 * unified currency, the airlines' rules, the segments as searched and the search's tags.
 */
public class SearchIdData {

    @SerializedName("search_id")
    private String searchId;

    @SerializedName("currency_rates")
    private Map<String, Double> currencyRates = new HashMap<>();

    @SerializedName("airline_rules")
    private Map<String, String> airlineRules = new HashMap<>();

    @SerializedName("segments")
    private List<ResultsSegment> segments = new ArrayList<>();

    @SerializedName("tags")
    private List<SearchTag> tags = new ArrayList<>();

    public String getSearchId() {
        return searchId;
    }

    public Map<String, Double> getCurrencyRates() {
        return currencyRates != null ? currencyRates : new HashMap<>();
    }

    public Map<String, String> getAirlineRules() {
        return airlineRules != null ? airlineRules : new HashMap<>();
    }

    public List<ResultsSegment> getSegments() {
        return segments;
    }

    public List<SearchTag> getTags() {
        return tags != null ? tags : new ArrayList<>();
    }
}
