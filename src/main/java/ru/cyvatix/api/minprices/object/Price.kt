package ru.cyvatix.api.minprices.`object`

import com.google.gson.annotations.SerializedName

/**
 * The latest lowest price to one destination.
 */
class Price(
    val destination: String,
    val value: Long,
    @SerializedName("depart_date") val departDate: String?,
    @SerializedName("return_date") val returnDate: String?,
)
