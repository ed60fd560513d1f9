/*
 * Read-side form of HistorySegmentDbModel whose two type fields may be null, letting parseSegments
 * fill them when the JSON lacks them.
 */
package ru.cyvatix.db.objects

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class NullableHistorySegmentDbModel(
    val origin: String,
    val destination: String,
    val date: String,
    @SerializedName("origin_type") val originType: String?,
    @SerializedName("destination_type") val destinationType: String?
)
