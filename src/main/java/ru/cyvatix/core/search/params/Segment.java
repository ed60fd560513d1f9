/*
 * Describes one leg of a search: origin and destination codes, a date string, and whether each end
 * is a city or an airport. Every field is marked @Expose, so a Gson built with
 * excludeFieldsWithoutExposeAnnotation includes all five when the search is started. The same five
 * fields are read by SearchParams.getHashString and compared in equals, so any change to them
 * changes both the search hash and segment equality.
 */
package ru.cyvatix.core.search.params;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One searched direction: from origin to destination on date (yyyy-MM-dd). The types tell whether
 * a code is a city (1) or an airport (2).
 */
public class Segment implements Serializable {

    public static final int TYPE_CITY = 1;
    public static final int TYPE_AIRPORT = 2;

    @Expose
    @SerializedName("origin")
    private String origin;

    @Expose
    @SerializedName("destination")
    private String destination;

    @Expose
    @SerializedName("date")
    private String date;

    /**
     * Both ends default to TYPE_CITY, so a segment made by SearchParams.Builder.addSegment(origin,
     * destination, date) treats each code as a city unless a type is set afterwards.
     */
    @Expose
    @SerializedName("origin_type")
    private int originType = TYPE_CITY;

    @Expose
    @SerializedName("destination_type")
    private int destinationType = TYPE_CITY;

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getOriginType() {
        return originType;
    }

    public void setOriginType(int originType) {
        this.originType = originType;
    }

    public int getDestinationType() {
        return destinationType;
    }

    public void setDestinationType(int destinationType) {
        this.destinationType = destinationType;
    }

    /**
     * "airport" or "city", as the search API names the kind of a place.
     */
    public String getOriginTypeString() {
        return typeToString(originType);
    }

    public String getDestinationTypeString() {
        return typeToString(destinationType);
    }

    /**
     * Any value other than TYPE_AIRPORT, including 0 or an unknown number, is reported as "city".
     */
    private static String typeToString(int type) {
        return type == TYPE_AIRPORT ? "airport" : "city";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Segment)) return false;
        Segment segment = (Segment) o;
        // Two segments with the same codes and date are unequal when one end is a city in one and
        // an airport in the other. hashCode below hashes the same five fields, so equal segments
        // hash alike in sets and maps.
        return originType == segment.originType
                && destinationType == segment.destinationType
                && java.util.Objects.equals(origin, segment.origin)
                && java.util.Objects.equals(destination, segment.destination)
                && java.util.Objects.equals(date, segment.date);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(origin, destination, date, originType, destinationType);
    }
}
