/*
 * Maps a session key to a vid hash and an optional vid, and converts the entry to and from a
 * JSONObject using those same three keys.
 */
package app.render.snapshot

import app.sdk.core.json.JsonDecoder
import app.sdk.core.json.JsonSerializable
import org.json.JSONObject

data class SessionToVidHash (
    val sessionKey: String?,
    val vidHash: String?,
    var vid: String? = null
) : JsonSerializable {

    override fun toJson(): JSONObject {
        return JSONObject().apply {
            put("sessionKey", sessionKey)
            put("vidHash", vidHash)
            // putOpt leaves the vid key out of the output while vid is null.
            putOpt("vid", vid)
        }
    }

    companion object PARSER : JsonDecoder<SessionToVidHash> {
        override fun fromJson(json: JSONObject): SessionToVidHash {
            // getString throws if either key is absent, while a missing vid falls back to null.
            return SessionToVidHash(
                sessionKey = json.getString("sessionKey"),
                vidHash = json.getString("vidHash"),
                vid = json.optString("vid", null)
            )
        }
    }
}
