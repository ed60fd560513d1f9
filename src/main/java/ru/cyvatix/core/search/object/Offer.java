package ru.cyvatix.core.search.object;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One agency's (gate's) price for a ticket. unifiedPrice is the price for all passengers converted
 * into the search's unified currency; price is the same in the agency's own currency.
 */
public class Offer implements Serializable {

    /**
     * Id of the click (booking link) at the agency.
     */
    @SerializedName("url")
    private long url;

    @SerializedName("unified_price")
    private long unifiedPrice;

    @SerializedName("price")
    private double price;

    @SerializedName("currency")
    @Nullable
    private String currency;

    /**
     * Weight of the offer among the agency's offers.
     */
    @SerializedName("multiplier")
    private double multiplier;

    /**
     * Baggage codes of each flight, per segment, as sent by the server (for example "1PC23" for one
     * piece of 23 kg, "20" for 20 kg in total, "0PC" for none, "" when unknown).
     */
    @SerializedName("flights_baggage")
    @Nullable
    private List<List<String>> flightsBaggage;

    @SerializedName("flights_handbags")
    @Nullable
    private List<List<String>> flightsHandbags;

    @Nullable
    private ProposalBaggageInfo baggageInfo;

    /**
     * Set on the placeholder offer that stands for a subscribed ticket's price.
     */
    private transient boolean fake;

    public long getUrl() {
        return url;
    }

    public void setUrl(long url) {
        this.url = url;
    }

    public long getUnifiedPrice() {
        return unifiedPrice;
    }

    public void setUnifiedPrice(long unifiedPrice) {
        this.unifiedPrice = unifiedPrice;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(@Nullable String currency) {
        this.currency = currency;
    }

    public double getMultiplier() {
        return multiplier;
    }

    public void setMultiplier(double multiplier) {
        this.multiplier = multiplier;
    }

    @NonNull
    public List<List<String>> getFlightsBaggage() {
        return flightsBaggage != null ? flightsBaggage : new ArrayList<>();
    }

    @NonNull
    public List<List<String>> getFlightsHandbags() {
        return flightsHandbags != null ? flightsHandbags : new ArrayList<>();
    }

    /**
     * Never null: an offer whose baggage was not composed yet tells nothing about baggage.
     */
    @NonNull
    public ProposalBaggageInfo getBaggageInfo() {
        return baggageInfo != null ? baggageInfo : new ProposalBaggageInfo(null, null);
    }

    public void setBaggageInfo(@Nullable ProposalBaggageInfo baggageInfo) {
        this.baggageInfo = baggageInfo;
    }

    /**
     * The smallest allowance over all segments, or null when unknown.
     */
    @Nullable
    public BaggageInfo getMinBaggageInfo() {
        return baggageInfo != null ? baggageInfo.getBaggageInfo() : null;
    }

    public boolean isFake() {
        return fake;
    }

    public void setFake(boolean fake) {
        this.fake = fake;
    }

    /**
     * True when the smallest allowance over all segments includes checked baggage.
     */
    public boolean hasIncludedBaggage() {
        BaggageInfo min = getMinBaggageInfo();
        return min != null && min.getBagsType() == BaggageInfo.Type.BAGGAGE_INCLUDED;
    }
}
