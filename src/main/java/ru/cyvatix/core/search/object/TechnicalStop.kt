/*
 * Gson maps the JSON "airport_code" field onto airportCode.
 */
package ru.cyvatix.core.search.`object`

import com.google.gson.annotations.SerializedName

data class TechnicalStop(
    @SerializedName("airport_code")
    val airportCode: String
)
