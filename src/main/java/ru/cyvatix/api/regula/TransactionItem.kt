package ru.cyvatix.api.regula

import com.google.gson.annotations.SerializedName

/**
 * One image of a transaction: base64 [data] of a file with [extension] (".jpg"), of the light
 * [type] (6: white) on the page [processParam].
 */
data class TransactionItem(
    @SerializedName("Base64ImageString") val data: String,
    @SerializedName("Format") val extension: String,
    @SerializedName("LightIndex") val type: Int,
    @SerializedName("PageIndex") val processParam: Int
)
