/*
 * Builds the init payload from a caller-supplied key, vid and writer host, plus a fixed version
 * string, the user agent and the screen size. All of these are fixed when the object is
 * constructed, and toJson writes them out.
 */
package app.net.api

import android.content.res.Resources
import app.sdk.core.json.JsonSerializable
import app.session2.ScreenMetrics
import app.session2.SystemInfo
import org.json.JSONObject

data class InitRequest(val apiKey: String?, val vid: String?, val writerHost: String?) : JsonSerializable {

    val version: String = "1.7.0-native"

    val userAgent: String = SystemInfo.getUserAgent()

    // -1 means no custom size is set, so the system display size is used
    val deviceWidth: Int = run {
        val width = ScreenMetrics.customWidth
        // A custom float is cut down by toInt, so a width of 412.7 is sent as 412.
        if (width == -1f) Resources.getSystem().displayMetrics.widthPixels.toFloat() else width
    }.toInt()

    val deviceHeight: Int = run {
        val height = ScreenMetrics.customHeight
        if (height == -1f) Resources.getSystem().displayMetrics.heightPixels.toFloat() else height
    }.toInt()

    /**
     * JSONObject.put with a null value removes the key, so a null apiKey, vid or writerHost is
     * left out of the JSON.
     */
    override fun toJson(): JSONObject = JSONObject().apply {
        put("key", apiKey)
        put("vid", vid)
        put("writerHost", writerHost)
        put("version", version)
        put("userAgent", userAgent)
        put("deviceWidth", deviceWidth)
        put("deviceHeight", deviceHeight)
    }

}
