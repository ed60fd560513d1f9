/*
 * Represents a timed orientation sample that serializes to JSON under "time" and "orientation" and
 * compares by both fields. Its text form is that JSON indented by four spaces.
 */
package app.view.event;

import app.render.snapshot.TimedItem;

import app.sdk.core.json.JsonSerializable;

import org.json.JSONException;
import org.json.JSONObject;

public final class OrientationEvent extends TimedItem implements JsonSerializable {

    public long time;
    public int orientation;

    public OrientationEvent(long time, int orientation) {
        this.time = time;
        this.orientation = orientation;
    }

    @Override
    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public Object value() {
        // The orientation int is boxed to an Integer as the item's value.
        return orientation;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();

        jsonObject.put("time", time);
        jsonObject.put("orientation", orientation);

        return jsonObject;
    }

    @Override
    public String toString() {
        String it = null;
        try {
            it = toJson().toString(4);
        } catch (Throwable throwable) {
            // Any failure, including the checked JSONException, is rethrown as is without
            // wrapping.
            throw rethrow(throwable);
        }

        return it == null ? "undefined" : it;
    }

    public boolean equals(Object obj) {
        return this != obj ? obj instanceof OrientationEvent && this.time == ((OrientationEvent)obj).time && this.orientation == ((OrientationEvent)obj).orientation : true;
    }

    public int hashCode() {
        // For time 1000 and orientation 1 this gives 1000*31+1 = 31001, since small non-negative
        // longs hash to themselves.
        return Long.hashCode(this.time) * 31 + Integer.hashCode(this.orientation);
    }

    /**
     * T is inferred as an unchecked type at the call site, so a checked exception can leave
     * toString; the declared return is never reached.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
