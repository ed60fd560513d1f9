package app.session2

import org.json.JSONObject

object JsonUtils {

    /**
     * Drops, in place, the entries with a blank key or a null value.
     */
    @JvmStatic
    fun sanitize(json: JSONObject) {
        val drop = json.keys().asSequence().filter { it.isBlank() || json.isNull(it) }.toList()
        drop.forEach { json.remove(it) }
    }

    /**
     * The stored properties with the new ones put over them; immutable properties already stored
     * keep their value. Null when the result holds nothing.
     */
    @JvmStatic
    fun merge(stored: JSONObject?, update: JSONObject, immutable: Boolean): JSONObject? {
        val result = if (stored != null) JSONObject(stored.toString()) else JSONObject()
        for (key in update.keys()) {
            if (immutable && result.has(key)) continue
            result.put(key, update.get(key))
        }
        return if (result.length() == 0) null else result
    }
}
