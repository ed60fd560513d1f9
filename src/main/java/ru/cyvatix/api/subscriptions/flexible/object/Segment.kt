/*
 * Gson maps the JSON keys origin and destination onto these IATA fields, date unchanged.
 */
package ru.cyvatix.api.subscriptions.flexible.`object`

import com.google.gson.annotations.SerializedName

data class Segment(@SerializedName("origin") val originIata: String,
                   @SerializedName("destination") val destinationIata: String,
                   val date: String)
