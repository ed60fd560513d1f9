/*
 * One leg of a history search as written into segment JSON, with its type fields serialized under
 * snake_case names.
 */
package ru.cyvatix.db.objects

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class HistorySegmentDbModel(
    val origin: String,
    val destination: String,
    val date: String,
    @SerializedName("origin_type") val originType: String,
    @SerializedName("destination_type") val destinationType: String
)
