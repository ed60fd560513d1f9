/*
 * Turns record hashes into a JSON array and back into plain objects, and compares JSON trees by
 * content rather than by key order or number type.
 */
package app.serializers

import app.render.snapshot.SessionToVidHash
import org.json.JSONArray
import org.json.JSONObject

object SessionHashListConverter {

    fun toJsonArray(hashes: List<SessionToVidHash>): JSONArray {
        val array = JSONArray()
        hashes.forEach { array.put(it.toJson()) }
        return array
    }

    /**
     * Gives raw objects, not hashes; getJSONObject throws when an element is not an object.
     */
    fun fromJsonArray(array: JSONArray): List<JSONObject> = (0 until array.length()).map { array.getJSONObject(it) }

    /**
     * Whether both objects hold the same keys with equal values, nested objects and arrays
     * compared the same way; null equals only null.
     */
    @JvmStatic
    fun isEqual(first: JSONObject?, second: JSONObject?): Boolean {
        if (first == null || second == null) return first == null && second == null
        // Equal key counts plus every key of first found in second with an equal value means the
        // two key sets match.
        if (first.length() != second.length()) return false
        for (key in first.keys()) {
            if (!second.has(key) || !valuesEqual(first.get(key), second.get(key))) return false
        }
        return true
    }

    private fun valuesEqual(first: Any?, second: Any?): Boolean = when {
        first is JSONObject && second is JSONObject -> isEqual(first, second)
        first is JSONArray && second is JSONArray ->
            first.length() == second.length() && (0 until first.length()).all { valuesEqual(first.get(it), second.get(it)) }
        // Numbers compare as doubles, so 1 (Int) and 1.0 (Double) count as equal.
        first is Number && second is Number -> first.toDouble() == second.toDouble()
        else -> first == second
    }
}
