/*
 * Gson model for one price entry to a destination, carrying trip class, dates, visa types and stop
 * count; isDirect derives from the stop count whether the trip is nonstop.
 */
package ru.cyvatix.api.pricemap.objects

import com.google.gson.annotations.SerializedName

data class PriceMapPriceObject(@SerializedName("trip_class") val tripClass: String,
                               @SerializedName("depart_date") val departDate: String = "",
                               @SerializedName("return_date") val returnDate: String? = null,
                               @SerializedName("number_of_changes") val numberOfChanges: Int,
                               @SerializedName("visa_types") val visaTypes: List<String>,
                               @SerializedName("found_at") val foundAt: String,
                               val destination: String,
                               val value: Int) {
    /**
     * True only when numberOfChanges is 0; one change, for example, gives false.
     */
    fun isDirect(): Boolean {
        return numberOfChanges == 0
    }
}
