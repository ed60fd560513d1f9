/*
 * Stores airline details as an ORMLite row in airlines_subscription_db_data, keyed by a unique
 * IATA code, and converts to and from the search layer's AirlineData. The two-argument constructor
 * copies name, alliance name and low-cost flag and takes the IATA separately. toAirlineData copies
 * back only those three fields, so the IATA and generated id stay on the row.
 */
package ru.cyvatix.db.objects.subscriptions;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import ru.cyvatix.core.search.object.AirlineData;

@DatabaseTable(tableName = "airlines_subscription_db_data")
public class AirlinesSubscriptionDBData extends Object {
    @DatabaseField(generatedId = true)
    private int airlineId;
    @DatabaseField
    private String name;
    @DatabaseField
    private String allianceName;
    @DatabaseField
    private boolean lowcost;
    /**
     * The unique constraint makes a second row with the same IATA fail on insert.
     */
    @DatabaseField(columnName = "airlineIata", unique = true)
    private String airlineIata;

    /**
     * Required by ORMLite to build instances when loading rows.
     */
    public AirlinesSubscriptionDBData() {
    }

    public String getAirlineIata() {
        return airlineIata;
    }

    /**
     * Exposes the generated airlineId under another name; setDbId writes the same field.
     */
    public int getDbId() {
        return airlineId;
    }

    public void setDbId(int dbId) {
        this.airlineId = dbId;
    }

    public AirlineData toAirlineData() {
        AirlineData airlineData = new AirlineData();
        airlineData.setName(name);
        airlineData.setAllianceName(allianceName);
        airlineData.setLowcost(lowcost);
        return airlineData;
    }

    public AirlinesSubscriptionDBData(AirlineData airlineData, String iata) {
        name = airlineData.getName();
        allianceName = airlineData.getAllianceName();
        lowcost = airlineData.isLowcost();
        airlineIata = iata;
    }

}
