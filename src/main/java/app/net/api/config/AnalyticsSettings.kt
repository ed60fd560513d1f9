/*
 * Holds whether the server takes analytics, written as {"ok": ...} and read back by fromJson;
 * CONSISTENCY_LIST gives that shape to the stored-config check.
 */
package app.net.api.config

import app.sdk.core.consistency.ConsistencyItem
import app.sdk.core.json.JsonDecoder
import app.sdk.core.json.JsonSerializable
import org.json.JSONObject

/**
 * Whether the server takes analytics events of the session.
 */
data class AnalyticsSettings(val ok: Boolean) : JsonSerializable {

    override fun toJson(): JSONObject = JSONObject().put("ok", ok)

    companion object : JsonDecoder<AnalyticsSettings> {

        @JvmField
        val CONSISTENCY_LIST: List<ConsistencyItem> = listOf(ConsistencyItem("ok", false))

        // A missing ok reads as false, so nothing is taken by default.
        override fun fromJson(json: JSONObject) = AnalyticsSettings(json.optBoolean("ok", false))
    }
}
