package ru.cyvatix.core.search.params;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * What a flight search is made with: the segments, the passengers, the trip class ("Y" economy,
 * "W" premium economy, "C" business), the currency of the prices and the source that started it.
 * Built with Builder; immutable afterwards.
 */
public class SearchParams implements Serializable {

    /**
     * A one-way or a round trip (back to where it started).
     */
    public static final int TYPE_SIMPLE = 0;
    /**
     * Any other route (open jaw, several legs).
     */
    public static final int TYPE_COMPLEX = 1;

    @Expose
    @SerializedName("segments")
    private List<Segment> segments = new ArrayList<>();

    @Expose
    @SerializedName("passengers")
    private Passengers passengers = new Passengers(1, 0, 0);

    @Expose
    @SerializedName("trip_class")
    private String tripClass = "Y";

    @Expose
    @SerializedName("currency")
    private String currency;

    @Expose
    @SerializedName("source")
    private String source;

    /**
     * The host the search is made for (a site or app host), when given.
     */
    @Expose
    @SerializedName("host")
    @Nullable
    private String host;

    private SearchParams() {
    }

    @NonNull
    public List<Segment> getSegments() {
        return segments != null ? Collections.unmodifiableList(segments) : Collections.emptyList();
    }

    @NonNull
    public Passengers getPassengers() {
        return passengers != null ? passengers : new Passengers(1, 0, 0);
    }

    @NonNull
    public String getTripClass() {
        return tripClass != null ? tripClass : "Y";
    }

    public String getCurrency() {
        return currency;
    }

    public String getSource() {
        return source;
    }

    /**
     * The host, or an empty string when none was given (buy info takes it as a plain string).
     */
    @NonNull
    public String getHost() {
        return host != null ? host : "";
    }

    /**
     * TYPE_SIMPLE for one segment, or two where the second goes back the way of the first;
     * TYPE_COMPLEX otherwise.
     */
    public int getType() {
        List<Segment> list = getSegments();
        if (list.size() <= 1) {
            return TYPE_SIMPLE;
        }
        if (list.size() == 2) {
            Segment first = list.get(0);
            Segment second = list.get(1);
            boolean isReturn = first.getOrigin() != null && first.getDestination() != null
                    && first.getOrigin().equals(second.getDestination())
                    && first.getDestination().equals(second.getOrigin());
            return isReturn ? TYPE_SIMPLE : TYPE_COMPLEX;
        }
        return TYPE_COMPLEX;
    }

    /**
     * The route without dates, e.g. "MOW-LED_LED-MOW" for a round trip: the same for every search
     * along the same places, whatever the dates and passengers.
     */
    @NonNull
    public String getRouteString() {
        StringBuilder builder = new StringBuilder();
        for (Segment segment : getSegments()) {
            if (builder.length() > 0) {
                builder.append('_');
            }
            builder.append(segment.getOrigin()).append('-').append(segment.getDestination());
        }
        return builder.toString();
    }

    /**
     * Identifies the route, dates, passengers and trip class (not the currency or source): two
     * searches for the same trip have the same hash. MD5 in hex.
     */
    @NonNull
    public String getHashString() {
        StringBuilder builder = new StringBuilder();
        for (Segment segment : getSegments()) {
            builder.append(segment.getOrigin()).append('-')
                    .append(segment.getOriginType()).append('-')
                    .append(segment.getDestination()).append('-')
                    .append(segment.getDestinationType()).append('-')
                    .append(segment.getDate()).append(';');
        }
        Passengers p = getPassengers();
        builder.append(p.getAdults()).append('_')
                .append(p.getChildren()).append('_')
                .append(p.getInfants()).append('_')
                .append(getTripClass());
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] hash = digest.digest(builder.toString().getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, hash));
        } catch (NoSuchAlgorithmException e) {
            return builder.toString();
        }
    }

    public static class Builder {
        private final List<Segment> segments = new ArrayList<>();
        private Passengers passengers = new Passengers(1, 0, 0);
        private String tripClass = "Y";
        private String currency;
        private String source;
        private String host;

        /**
         * Takes over everything of the given params; later calls change the copy only.
         */
        public Builder copyFromExistedSearchParams(SearchParams params) {
            segments.clear();
            segments.addAll(params.getSegments());
            passengers = params.getPassengers();
            tripClass = params.getTripClass();
            currency = params.getCurrency();
            source = params.getSource();
            host = params.host;
            return this;
        }

        public Builder segments(List<Segment> segments) {
            this.segments.clear();
            if (segments != null) {
                this.segments.addAll(segments);
            }
            return this;
        }

        public Builder addSegment(Segment segment) {
            this.segments.add(segment);
            return this;
        }

        /**
         * Adds a city-to-city segment; the date is in the server format (yyyy-MM-dd).
         */
        public Builder addSegment(String origin, String destination, String date) {
            Segment segment = new Segment();
            segment.setOrigin(origin);
            segment.setDestination(destination);
            segment.setDate(date);
            return addSegment(segment);
        }

        public Builder passengers(Passengers passengers) {
            if (passengers != null) {
                this.passengers = passengers;
            }
            return this;
        }

        public Builder tripClass(String tripClass) {
            if (tripClass != null) {
                this.tripClass = tripClass;
            }
            return this;
        }

        public Builder currency(String currency) {
            this.currency = currency;
            return this;
        }

        public Builder source(String source) {
            this.source = source;
            return this;
        }

        public SearchParams build() {
            SearchParams params = new SearchParams();
            params.segments = new ArrayList<>(segments);
            params.passengers = passengers;
            params.tripClass = tripClass;
            params.currency = currency;
            params.source = source;
            params.host = host;
            return params;
        }
    }
}
