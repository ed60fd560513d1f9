/*
 * Holds a rectangle as position plus size, serializes it under the short keys x, y, w and h, and
 * compares by all four fields. Its text form is that JSON indented by four spaces.
 */
package app.view.event;

import app.sdk.core.json.JsonSerializable;

import org.json.JSONException;
import org.json.JSONObject;

public final class ViewBounds implements JsonSerializable {

    public int x;
    public int y;
    public int width;
    public int height;

    /**
     * The no-argument form gives an empty rectangle at the origin.
     */
    public ViewBounds() {
        this(0, 0, 0, 0);
    }

    public ViewBounds(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();

        jsonObject.put("x", x);
        jsonObject.put("y", y);
        // Width and height are written under the short keys w and h, not their field names.
        jsonObject.put("w", width);
        jsonObject.put("h", height);

        return jsonObject;
    }

    @Override
    public String toString() {
        String it = null;
        try {
            it = toJson().toString(4);
        } catch (Throwable throwable) {
            // A checked JSONException leaves unchecked through rethrow instead of being wrapped.
            throw rethrow(throwable);
        }

        return it == null ? "undefined" : it;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    public boolean equals(Object obj) {
        // Equal only when position and size all match.
        return this != obj ? obj instanceof ViewBounds && this.x == ((ViewBounds)obj).x && this.y == ((ViewBounds)obj).y && this.width == ((ViewBounds)obj).width && this.height == ((ViewBounds)obj).height : true;
    }

    public int hashCode() {
        // For (1, 2, 3, 4): ((1*31+2)*31+3)*31+4 = 31810.
        return ((Integer.hashCode(this.x) * 31 + Integer.hashCode(this.y)) * 31 + Integer.hashCode(this.width)) * 31 + Integer.hashCode(this.height);
    }
}
