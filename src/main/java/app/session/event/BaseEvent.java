/*
 * Holds one analytics event with a random id and creation time, and writes its fields as a JSON
 * object, with the custom properties under "props".
 */
package app.session.event;

import app.sdk.core.json.JsonSerializable;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * An analytics event of the session. Time is the wall clock unless a subclass sets it relative to
 * the session start.
 */
public class BaseEvent implements JsonSerializable {

    public String id;
    public final String name;
    public final JSONObject dynamic;
    public String type = "custom";
    public String value;
    public String screenName;
    public long time;
    public long duration;

    /**
     * id and time are set here, so two events made with the same name still differ by id.
     */
    public BaseEvent(String name, JSONObject dynamic) {
        this.id = UUID.randomUUID().toString();
        this.name = name;
        this.dynamic = dynamic;
        this.time = System.currentTimeMillis();
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("id", id);
        json.put("name", name);
        json.put("type", type);
        // JSONObject.put drops a key whose value is null, so an unset value or screenName is
        // absent from the output rather than null.
        json.put("value", value);
        json.put("screenName", screenName);
        json.put("time", time);
        json.put("duration", duration);
        json.put("props", dynamic);
        return json;
    }
}
