/*
 * Serializes the update call's vid, sid and referer fields to JSON under the names referer and
 * referer_source, and drops any null referer field.
 */
package app.net.api

import app.sdk.core.json.JsonSerializable
import org.json.JSONObject

data class UpdateRequest(var vid: String, var sid: String, var refererValue: String?, var refererSource: String?) :
    JsonSerializable {

    override fun toJson(): JSONObject = JSONObject().apply {
        put("vid", vid)
        put("sid", sid)
        put("referer", refererValue)
        put("referer_source", refererSource)
    }

}
