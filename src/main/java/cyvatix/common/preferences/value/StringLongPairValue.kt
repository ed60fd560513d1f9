/*
 * Stores a pair as one JSON object with the fields "first" and "second". For example, ("a", 5) is
 * stored as {"first":"a","second":5}, and get parses it back.
 */
package cyvatix.common.preferences.value

import io.denison.typedvalue.KeyValueDelegate
import io.denison.typedvalue.TypedValue
import org.json.JSONObject

/**
 * Stores a pair of a text and a number as JSON. Nothing stored reads as ("", 0).
 */
class StringLongPairValue(
    delegate: KeyValueDelegate,
    key: String
) : TypedValue<Pair<String, Long>>(delegate, key, "" to 0L) {

    override fun get(): Pair<String, Long> {
        val json = delegate.getString(key, "")
        // An empty string means nothing was written; JSONObject would throw on it.
        if (json.isEmpty()) return defaultValue
        val obj = JSONObject(json)
        return obj.getString(FIRST) to obj.getLong(SECOND)
    }

    override fun set(value: Pair<String, Long>) {
        delegate.putString(key, JSONObject().put(FIRST, value.first).put(SECOND, value.second).toString())
    }

    private companion object {
        const val FIRST = "first"
        const val SECOND = "second"
    }
}
