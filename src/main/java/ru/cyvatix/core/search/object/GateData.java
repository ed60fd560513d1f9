/*
 * Holds one gate as Gson reads it from the search results. Field initializers give the defaults
 * for keys missing from the JSON, but an explicit JSON null overwrites them. For that reason the
 * non-null getters fall back to an empty string or list, while the @Nullable ones return null as
 * it is. Setters store what they get unchanged, including null.
 */
package ru.cyvatix.core.search.object;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * An agency (gate) that sells tickets in the results.
 */
public class GateData implements Serializable {

    @SerializedName("id")
    private String id = "";

    @SerializedName("label")
    private String label = "";

    @SerializedName("mobile_version")
    private boolean mobileVersion;

    @SerializedName("payment_methods")
    private List<String> paymentMethods = new ArrayList<>();

    /**
     * How the gate's advertised offers are placed: "only" keeps its offers out of the regular
     * results.
     */
    @SerializedName("top_placement_type")
    @Nullable
    private String topPlacementType;

    /**
     * Kind of assisted (in-app) booking the gate supports; empty when none.
     */
    @SerializedName("assisted_booking")
    private String assistedString = "";

    @SerializedName("is_airline")
    private boolean airline;

    /**
     * This field has no initializer, so it is null whenever the JSON leaves out the key, unlike
     * paymentMethods.
     */
    @SerializedName("airline_iatas")
    @Nullable
    private List<String> airlineIatas;

    @SerializedName("hide_proposals")
    private boolean hidden;

    /**
     * This is 0.0 when the key is absent.
     */
    @SerializedName("productivity")
    private double productivity;

    @SerializedName("raise_productivity_airlines")
    @Nullable
    private List<String> raiseProductivityAirlines;

    @NonNull
    public String getId() {
        return id != null ? id : "";
    }

    public void setId(String id) {
        this.id = id;
    }

    @NonNull
    public String getLabel() {
        return label != null ? label : "";
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean hasMobileVersion() {
        return mobileVersion;
    }

    /**
     * This returns the same flag as hasMobileVersion.
     */
    public boolean getHasMobileVersion() {
        return mobileVersion;
    }

    public void setMobileVersion(boolean mobileVersion) {
        this.mobileVersion = mobileVersion;
    }

    @NonNull
    public List<String> getPaymentMethods() {
        // For a null field this returns a new empty list on each call and leaves the field null,
        // so anything added to that list is not kept.
        return paymentMethods != null ? paymentMethods : new ArrayList<>();
    }

    public void setPaymentMethods(List<String> paymentMethods) {
        this.paymentMethods = paymentMethods;
    }

    @Nullable
    public String getTopPlacementType() {
        return topPlacementType;
    }

    public void setTopPlacementType(@Nullable String topPlacementType) {
        this.topPlacementType = topPlacementType;
    }

    @NonNull
    public String getAssistedString() {
        return assistedString != null ? assistedString : "";
    }

    public void setAssistedString(String assistedString) {
        this.assistedString = assistedString;
    }

    /**
     * True when the gate supports assisted booking.
     */
    public boolean isAssisted() {
        // This goes through the null-safe getter, so null and "" both count as no assisted
        // booking, and any other value counts as assisted whatever it says.
        return !getAssistedString().isEmpty();
    }

    public boolean isAirline() {
        return airline;
    }

    public void setAirline(boolean airline) {
        this.airline = airline;
    }

    @Nullable
    public List<String> getAirlineIatas() {
        // This returns the stored list itself, so changes to it change this gate.
        return airlineIatas;
    }

    public void setAirlineIatas(@Nullable List<String> airlineIatas) {
        this.airlineIatas = airlineIatas;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public double getProductivity() {
        return productivity;
    }

    public void setProductivity(double productivity) {
        this.productivity = productivity;
    }

    @Nullable
    public List<String> getRaiseProductivityAirlines() {
        return raiseProductivityAirlines;
    }

    public void setRaiseProductivityAirlines(@Nullable List<String> raiseProductivityAirlines) {
        this.raiseProductivityAirlines = raiseProductivityAirlines;
    }
}
