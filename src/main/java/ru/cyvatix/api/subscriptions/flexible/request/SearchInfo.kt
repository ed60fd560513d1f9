/*
 * Holds depart and return dates as strings under depart_date and return_date.
 */
package ru.cyvatix.api.subscriptions.flexible.request

import com.google.gson.annotations.SerializedName

data class SearchInfo(@SerializedName("depart_date") val departDate: String, @SerializedName("return_date") val returnDate: String)
