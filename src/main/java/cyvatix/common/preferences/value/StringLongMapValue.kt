package cyvatix.common.preferences.value

import io.denison.typedvalue.KeyValueDelegate
import io.denison.typedvalue.TypedValue
import org.json.JSONObject

/**
 * Stores a map of texts to numbers as a JSON object. Nothing stored reads as an empty map.
 */
class StringLongMapValue(
    delegate: KeyValueDelegate,
    key: String
) : TypedValue<Map<String, Long>>(delegate, key, emptyMap()) {

    override fun get(): Map<String, Long> {
        val json = delegate.getString(key, "")
        if (json.isEmpty()) return defaultValue
        val obj = JSONObject(json)
        return obj.keys().asSequence().associateWith { obj.getLong(it) }
    }

    override fun set(value: Map<String, Long>) {
        val obj = JSONObject()
        value.forEach { (name, number) -> obj.put(name, number) }
        delegate.putString(key, obj.toString())
    }
}
