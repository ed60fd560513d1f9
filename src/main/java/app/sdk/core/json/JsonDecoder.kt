package app.sdk.core.json

import org.json.JSONObject

/**
 * Reads a value back from its JSON object. A class's companion implements it, so that
 * [JsonHelper] can find the decoder of a class.
 */
interface JsonDecoder<out T> {

    fun fromJson(json: JSONObject): T
}
