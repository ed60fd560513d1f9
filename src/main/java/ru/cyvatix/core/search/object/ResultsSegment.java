package ru.cyvatix.core.search.object;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A searched segment as the server understood it. origin and destination are the codes the search
 * ran with; the original ones are what the user asked for (they differ when the server widened an
 * airport to its city).
 */
public class ResultsSegment implements Serializable {

    @SerializedName("origin")
    private String origin = "";

    @SerializedName("destination")
    private String destination = "";

    @SerializedName("original_origin")
    private String originalOrigin;

    @SerializedName("original_destination")
    private String originalDestination;

    @SerializedName("date")
    private String date;

    public String getOrigin() {
        return origin != null ? origin : "";
    }

    public String getDestination() {
        return destination != null ? destination : "";
    }

    public String getOriginalOrigin() {
        return originalOrigin != null ? originalOrigin : getOrigin();
    }

    public String getOriginalDestination() {
        return originalDestination != null ? originalDestination : getDestination();
    }

    public String getDate() {
        return date;
    }
}
