/*
 * Turns a width and height pair into a JSON object and back, with the companion object acting as
 * the decoder.
 */
package app.video

import app.sdk.core.consistency.ConsistencyItem
import app.sdk.core.json.JsonDecoder
import app.sdk.core.json.JsonSerializable
import org.json.JSONObject

/**
 * Size of the recorded video, kept under SDK_VIDEO_SIZE.
 */
data class VideoSettings(val width: Int, val height: Int) : JsonSerializable {

    override fun toJson(): JSONObject = JSONObject().put("width", width).put("height", height)

    companion object : JsonDecoder<VideoSettings> {

        @JvmField
        val CONSISTENCY_LIST: List<ConsistencyItem> = listOf(ConsistencyItem("width", false), ConsistencyItem("height", false))

        // getInt throws JSONException when either key is missing or cannot be read as an int.
        override fun fromJson(json: JSONObject) = VideoSettings(json.getInt("width"), json.getInt("height"))
    }
}
