/*
 * Gson model of a search recommendation reply. The outer object wraps
 * search_options_recommendation, which holds a currency, a price and a list of route segments, and
 * getSegments on the outer class reaches through to that inner list.
 */
package ru.cyvatix.api.mobileintelligence.objects;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import ru.cyvatix.core.search.params.Segment;

public class SearchRecommendations {

    @SerializedName("search_options_recommendation")
    private SearchOptionsRecommendation searchOptionsRecommendation;

    public SearchOptionsRecommendation getSearchOptionsRecommendation() {
        return searchOptionsRecommendation;
    }

    /**
     * Requires searchOptionsRecommendation to be set, because it is dereferenced here with no null
     * check.
     */
    public List<Segment> getSegments() {
        return searchOptionsRecommendation.getSegments();
    }

    public void setSearchOptionsRecommendation(SearchOptionsRecommendation searchOptionsRecommendation) {
        this.searchOptionsRecommendation = searchOptionsRecommendation;
    }

    public class SearchOptionsRecommendation {
        @SerializedName("currency")
        private String currency;
        @SerializedName("price")
        private Double price;
        @SerializedName("segments")
        private List<Segment> segments = new ArrayList<>();

        public String getCurrency() {
            return currency;
        }

        public Double getPrice() {
            return price;
        }

        public List<Segment> getSegments() {
            return segments;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setPrice(Double price) {
            this.price = price;
        }

        public void setSegments(List<Segment> segments) {
            this.segments = segments;
        }
    }
}
