/*
 * Holds one pointer's position and id as a mutable value with a JSON form, field-wise equality and
 * hashing.
 */
package app.view.event;

import app.sdk.core.json.JsonSerializable;

import org.json.JSONException;
import org.json.JSONObject;

public final class PointerTouch implements JsonSerializable {

    public int x;
    public int y;
    /**
     * The fields are public and mutable, so changing one while the object sits in a hash set
     * changes its hash.
     */
    public int id;

    public PointerTouch(int x, int y, int id) {
        this.x = x;
        this.y = y;
        this.id = id;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();

        jsonObject.put("x", x);
        jsonObject.put("y", y);
        jsonObject.put("id", id);

        return jsonObject;
    }

    @Override
    public boolean equals(Object obj) {
        // Equal only when x, y and id all match; a null or other type gives false.
        return this != obj ? obj instanceof PointerTouch && this.x == ((PointerTouch)obj).x && this.y == ((PointerTouch)obj).y && this.id == ((PointerTouch)obj).id : true;
    }

    public int hashCode() {
        // For (1, 2, 3): (1*31+2)*31+3 = 1026.
        return (Integer.hashCode(this.x) * 31 + Integer.hashCode(this.y)) * 31 + Integer.hashCode(this.id);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder().append("PointerTouch(x=").append(this.x).append(", y=").append(this.y).append(", id=");
        // Adds the id and closing parenthesis, giving text such as PointerTouch(x=1, y=2, id=3).
        return StringBuilderHelper.appendAndBuild(builder, this.id, ")");
    }
}
