package app.sdk.core.json

import org.json.JSONException
import org.json.JSONObject

/**
 * A value that writes itself as a JSON object.
 */
interface JsonSerializable {

    @Throws(JSONException::class)
    fun toJson(): JSONObject
}
