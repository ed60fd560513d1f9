package ru.cyvatix.core.search.object;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An airline of the results, keyed by its IATA code in SearchData.getAirlines().
 */
public class AirlineData implements Serializable {

    @SerializedName("name")
    private String name = "";

    @SerializedName("alliance_name")
    @Nullable
    private String allianceName;

    @SerializedName("is_lowcost")
    private boolean lowcost;

    public String getName() {
        return name != null ? name : "";
    }

    public void setName(String name) {
        this.name = name;
    }

    @Nullable
    public String getAllianceName() {
        return allianceName;
    }

    public void setAllianceName(@Nullable String allianceName) {
        this.allianceName = allianceName;
    }

    /**
     * The alliance name, empty when the airline belongs to none.
     */
    public String getAlliance() {
        return allianceName != null ? allianceName : "";
    }

    public boolean isLowcost() {
        return lowcost;
    }

    public void setLowcost(boolean lowcost) {
        this.lowcost = lowcost;
    }
}
