/*
 * Wraps a nullable, mutable list of session-to-vid entries and converts it to and from a
 * JSONObject under the single sessionHashes key, with SessionHashListConverter handling the array
 * form.
 */
package app.render.snapshot

import app.sdk.core.json.JsonDecoder
import app.sdk.core.json.JsonSerializable
import app.serializers.SessionHashListConverter
import org.json.JSONObject

data class SessionToVidTable(
    var sessionHashes: MutableList<SessionToVidHash>?
) : JsonSerializable {

    override fun toJson(): JSONObject {
        return JSONObject().apply {
            // A null list is passed through as a null value instead of an empty array.
            put("sessionHashes", sessionHashes?.let { SessionHashListConverter.toJsonArray(it) })
        }
    }

    companion object PARSER : JsonDecoder<SessionToVidTable> {
        override fun fromJson(json: JSONObject): SessionToVidTable {
            // getJSONArray throws when sessionHashes is missing, so a parsed table always holds a
            // list, possibly empty; each element is read with the keys SessionToVidHash uses.
            return SessionToVidTable(
                sessionHashes = SessionHashListConverter.fromJsonArray(
                    json.getJSONArray("sessionHashes")
                ).map { jsonObject ->
                    SessionToVidHash(
                        sessionKey = jsonObject.getString("sessionKey"),
                        vidHash = jsonObject.getString("vidHash"),
                        vid = jsonObject.optString("vid", null)
                    )
                }.toMutableList()
            )
        }

    }
}
