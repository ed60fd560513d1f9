/*
 * Gson model of a host's departure date and return date, which may be null.
 */
package ru.cyvatix.api.subscriptions.flexible.`object`

import com.google.gson.annotations.SerializedName

data class DatesInfo(val host: String, @SerializedName("depart_date") val departDate: String, @SerializedName("return_date") val returnDate: String?)
