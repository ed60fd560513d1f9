package app.net.api

import app.net.api.config.AnalyticsSettings
import app.net.api.config.RecordingSettings
import app.net.api.config.SdkOptions
import app.sdk.core.json.JsonDecoder
import app.sdk.core.json.JsonSerializable
import org.json.JSONObject

/**
 * The server's answer to a session check: the visitor's dashboard link and what the server takes
 * from this session. Kept as the session config. Null parts are left out of the JSON.
 */
class CheckResponse(
    var visitorUrl: String?,
    var analytics: AnalyticsSettings?,
    var recording: RecordingSettings?,
    var consent: SdkConsent?,
    var options: SdkOptions?
) : BaseResponse(), JsonSerializable {

    fun isRecordingAllowed(): Boolean = recording?.ok == true

    override fun toJson(): JSONObject = JSONObject().apply {
        put("ok", ok)
        put("visitorUrl", visitorUrl)
        put("analytics", analytics?.toJson())
        put("recording", recording?.toJson())
        put("consent", consent?.toJson())
        put("options", options?.toJson())
    }

    /**
     * What the user agreed to; api allows calls that identify the user.
     */
    class SdkConsent(@JvmField val api: Boolean) : JsonSerializable {

        override fun toJson(): JSONObject = JSONObject().put("api", api)

        companion object : JsonDecoder<SdkConsent> {

            override fun fromJson(json: JSONObject) = SdkConsent(json.optBoolean("api", false))
        }
    }

    companion object : JsonDecoder<CheckResponse> {

        override fun fromJson(json: JSONObject): CheckResponse = CheckResponse(
            json.optString("visitorUrl", null),
            json.optJSONObject("analytics")?.let { AnalyticsSettings.fromJson(it) },
            json.optJSONObject("recording")?.let { RecordingSettings.fromJson(it) },
            json.optJSONObject("consent")?.let { SdkConsent.fromJson(it) },
            json.optJSONObject("options")?.let { SdkOptions.fromJson(it) }
        ).apply { ok = json.optBoolean("ok", false) }
    }
}
