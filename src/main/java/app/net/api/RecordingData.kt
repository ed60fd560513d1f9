package app.net.api

import app.sdk.core.json.JsonSerializable
import org.json.JSONArray
import org.json.JSONObject

/**
 * The analytics events of one record, as they are uploaded.
 */
class RecordingData(val events: List<JSONObject>) : JsonSerializable {

    override fun toJson(): JSONObject = JSONObject().put("events", JSONArray(events))
}
