/*
 * Describes how a record's frames were taken and writes it as a flat JSON object with four keys.
 */
package app.device.orientation.config

import app.sdk.core.consistency.ConsistencyItem
import app.sdk.core.json.JsonSerializable
import org.json.JSONObject

/**
 * How a record was taken; written as config_raw.txt beside its frames.
 */
class RecordingConfig(
    val frameRate: Int,
    val renderingMode: String,
    val width: Int,
    val height: Int
) : JsonSerializable {

    /**
     * The key names here must match those in CONFIG_KEYS.
     */
    override fun toJson(): JSONObject = JSONObject()
        .put("frameRate", frameRate)
        .put("renderingMode", renderingMode)
        .put("width", width)
        .put("height", height)

    companion object {
        // Lists the same four keys, each as a ConsistencyItem with false, for checking stored
        // config JSON.
        @JvmField
        val CONFIG_KEYS: List<ConsistencyItem> = listOf("frameRate", "renderingMode", "width", "height").map { ConsistencyItem(it, false) }
    }
}
