/*
 * Models a named, typed event with optional params and tracker names, mapped to and from JSON by
 * Gson.
 */
package ru.cyvatix.screen.purchasebrowser.statistics.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keeps field names intact under code shrinking, since Gson matches them by reflection.
 */
@Keep
data class WebViewRawEvent(
    val name: String,
    val type: String,
    val params: Map<String, Any>? = null,
    @SerializedName("additional_trackers")
    val additionalTrackers: Set<String>? = emptySet(),
) {

    companion object {
        const val TYPE_EVENT = "event"
    }
}
