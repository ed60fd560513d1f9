/*
 * ORMLite row recording one gate use as a non-null int date and a non-null gate key; the long id
 * is generated by the database on insert.
 */
package ru.cyvatix.db.objects;

import com.j256.ormlite.field.DatabaseField;

public class GateUsageData {

    @DatabaseField(generatedId = true)
    private long id;

    @DatabaseField(columnName = "date", canBeNull = false)
    private int date;

    @DatabaseField(canBeNull = false)
    private String gateKey;

    /**
     * No-arg constructor lets ORMLite instantiate rows when reading them back.
     */
    public GateUsageData() {

    }

    public String getGateKey() {
        return gateKey;
    }

    public long getId() {
        return id;
    }

    public GateUsageData(int date, String gateKey) {
        this.date = date;
        this.gateKey = gateKey;
    }

}
