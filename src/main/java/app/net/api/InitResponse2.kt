/*
 * Holds the sid, rid and playUrl of an init reply. The companion's fromJson decodes these from
 * JSON, and toJson writes them back together with the ok flag inherited from BaseResponse.
 */
package app.net.api

import app.sdk.core.consistency.ConsistencyItem
import app.sdk.core.json.JsonDecoder
import app.sdk.core.json.JsonSerializable
import org.json.JSONObject

data class InitResponse(

    var sid: String?,

    var rid: String?,

    var playUrl: String?

) : BaseResponse(), JsonSerializable {

    companion object : JsonDecoder<Any> {

        /**
         * Names the same four keys that toJson writes, each marked true.
         */
        @JvmField
        val CONSISTENCY_LIST: List<ConsistencyItem> = listOf(
            ConsistencyItem("ok", true),
            ConsistencyItem("sid", true),
            ConsistencyItem("rid", true),
            ConsistencyItem("playUrl", true)
        )

        override fun fromJson(json: JSONObject): Any {
            val result = InitResponse(
                json.optString("sid", null),
                json.optString("rid", null),
                json.optString("playUrl", null)
            )

            // The ok flag is set after construction because it is not a constructor parameter, and
            // it becomes false when the key is missing.
            result.ok = json.optBoolean("ok", false)

            return result
        }
    }

    override fun toJson(): JSONObject = JSONObject().apply {
        put("ok", ok)
        put("sid", sid)
        put("rid", rid)
        put("playUrl", playUrl)
    }

    /**
     * Replaces the generated data-class toString and leaves out ok.
     */
    override fun toString(): String = "InitResponse(sid=$sid, rid=$rid, playUrl=$playUrl)"

}
