package app.sdk.core.consistency

import org.json.JSONObject

object SessionParser {

    /**
     * Whether a stored JSON block has the form its list describes: every key it holds is listed
     * and every listed key that is not nullable is there. Nothing stored matches; text that is no
     * JSON object does not.
     */
    fun isMatching(json: String?, items: List<ConsistencyItem>?): Boolean {
        if (json.isNullOrEmpty()) return true
        val obj = try {
            JSONObject(json)
        } catch (e: Exception) {
            return false
        }
        val listed = items.orEmpty()
        val keys = listed.map { it.key }.toSet()
        for (key in obj.keys()) {
            if (key !in keys) return false
        }
        return listed.all { it.nullable || obj.has(it.key) }
    }
}
