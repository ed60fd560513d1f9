/*
 * Carries the server's video flag as {"ok": ...}; toJson and fromJson round-trip it, and
 * CONSISTENCY_LIST states that shape for checking stored configs.
 */
package app.net.api.config

import app.sdk.core.consistency.ConsistencyItem
import app.sdk.core.json.JsonDecoder
import app.sdk.core.json.JsonSerializable
import org.json.JSONObject

/**
 * Whether the server takes the video of the session.
 */
data class RecordingSettings(val ok: Boolean) : JsonSerializable {

    override fun toJson(): JSONObject = JSONObject().put("ok", ok)

    companion object : JsonDecoder<RecordingSettings> {

        // Not nullable, since toJson always writes ok.
        @JvmField
        val CONSISTENCY_LIST: List<ConsistencyItem> = listOf(ConsistencyItem("ok", false))

        override fun fromJson(json: JSONObject) = RecordingSettings(json.optBoolean("ok", false))
    }
}
