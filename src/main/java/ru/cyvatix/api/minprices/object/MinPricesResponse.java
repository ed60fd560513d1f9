package ru.cyvatix.api.minprices.object;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Lowest prices of a route by departure (and return) date.
 */
public class MinPricesResponse {

    @SerializedName("data")
    private List<DatePrice> prices;

    public List<DatePrice> getPrices() {
        return prices != null ? prices : new ArrayList<>();
    }
}
