/*
 * Carries one optional account flag; toJson and fromJson round-trip it, and CONSISTENCY_LIST marks
 * the key nullable because putting a null flag leaves the key out.
 */
package app.net.api.config

import app.sdk.core.consistency.ConsistencyItem
import app.sdk.core.json.JsonDecoder
import app.sdk.core.json.JsonSerializable
import org.json.JSONObject

/**
 * What the account may change in the library; a missing flag is null.
 */
data class SdkOptions(val canSwitchRenderingMode: Boolean?) : JsonSerializable {

    override fun toJson(): JSONObject = JSONObject().put("canSwitchRenderingMode", canSwitchRenderingMode)

    companion object : JsonDecoder<SdkOptions> {

        @JvmField
        val CONSISTENCY_LIST: List<ConsistencyItem> = listOf(ConsistencyItem("canSwitchRenderingMode", true))

        // has() keeps a missing flag null rather than false, so null, true and false stay three
        // separate cases.
        override fun fromJson(json: JSONObject) = SdkOptions(
            if (json.has("canSwitchRenderingMode")) json.getBoolean("canSwitchRenderingMode") else null
        )
    }
}
