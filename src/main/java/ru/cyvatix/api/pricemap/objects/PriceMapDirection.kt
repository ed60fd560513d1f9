/*
 * Gson model for one price map point: country, coordinate list and weight, with the iata, name and
 * country_name JSON keys mapped to destination-named fields.
 */
package ru.cyvatix.api.pricemap.objects

import com.google.gson.annotations.SerializedName

data class PriceMapDirection(val country: String,
                             val coordinates: List<Double>,
                             val weight: Int,
                             @SerializedName("iata")
                             val destination: String,
                             @SerializedName("name")
                             val destinationName: String,
                             @SerializedName("country_name")
                             val countryName: String)
