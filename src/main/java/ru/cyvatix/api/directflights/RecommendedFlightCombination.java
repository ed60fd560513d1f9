package ru.cyvatix.api.directflights;

import com.google.gson.annotations.SerializedName;

/**
 * The pair of dates with direct flights the service recommends; dates as "yyyy-MM-dd".
 */
public class RecommendedFlightCombination {

    @SerializedName("depart_date")
    private String departDate;

    @SerializedName("return_date")
    private String returnDate;

    public String getDepartDate() {
        return departDate;
    }

    public String getReturnDate() {
        return returnDate;
    }
}
