/*
 * Stores a gate's details as an ORMLite row in gates_subscription_db_data and converts to and from
 * the search layer's GateData. The map-entry constructor copies values from GateData into the
 * columns, and toGateData builds a fresh GateData from them. The primary key is the gate's own
 * string id rather than a generated one, so each stored gate must carry an id. List fields go
 * through SerializableCollectionsType so each list fits in one column.
 */
package ru.cyvatix.db.objects.subscriptions;

import androidx.annotation.Nullable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.List;
import java.util.Map;

import ru.cyvatix.core.search.object.GateData;
import ru.cyvatix.db.SerializableCollectionsType;

@DatabaseTable(tableName = "gates_subscription_db_data")
public class GatesSubscriptionDBData {
    @DatabaseField
    private boolean mobileVersion = false;
    /**
     * id = true makes this caller-supplied string the primary key; creating a second row with an
     * existing id clashes with the stored one.
     */
    @DatabaseField(id = true)
    private String id;
    @DatabaseField
    private String label;
    /**
     * Persisted through SerializableCollectionsType, so the whole list is stored in one column.
     */
    @DatabaseField(persisterClass = SerializableCollectionsType.class)
    private List<String> paymentMethods;
    @DatabaseField
    @Nullable
    private String topPlacementType;
    @DatabaseField
    private boolean isAirline = false;
    /**
     * Double.MIN_VALUE is the smallest positive double, so the default sits just above zero until
     * a value is copied in.
     */
    @DatabaseField
    private double productivity = Double.MIN_VALUE;
    @Nullable
    @DatabaseField
    private String mobileType;
    @Nullable
    @DatabaseField
    private Boolean jrOtaExtraStep;
    @DatabaseField
    private String assistedBooking;
    @Nullable
    @DatabaseField(persisterClass = SerializableCollectionsType.class)
    private List<String> raiseProductivityAirlines;

    /**
     * No-arg constructor is needed for ORMLite to load rows.
     */
    public GatesSubscriptionDBData() {
    }

    public String getId() {
        return id;
    }

    /**
     * The list fields are passed on as the same references held by this row.
     */
    public GateData toGateData() {
        GateData gateData = new GateData();
        gateData.setId(id);
        gateData.setLabel(label);
        gateData.setMobileVersion(mobileVersion);
        gateData.setPaymentMethods(paymentMethods);
        gateData.setTopPlacementType(topPlacementType);
        gateData.setAssistedString(assistedBooking);
        gateData.setAirline(isAirline);
        gateData.setProductivity(productivity);
        gateData.setRaiseProductivityAirlines(raiseProductivityAirlines);
        return gateData;
    }

    /**
     * Only the entry's value is read; the map key is ignored and the id comes from
     * GateData.getId().
     */
    public GatesSubscriptionDBData(Map.Entry<String, GateData> entry) {
        GateData gateData = entry.getValue();
        id = gateData.getId();
        label = gateData.getLabel();
        mobileVersion = gateData.hasMobileVersion();
        paymentMethods = gateData.getPaymentMethods();
        topPlacementType = gateData.getTopPlacementType();
        assistedBooking = gateData.getAssistedString();
        isAirline = gateData.isAirline();
        productivity = gateData.getProductivity();
        raiseProductivityAirlines = gateData.getRaiseProductivityAirlines();
    }
}
