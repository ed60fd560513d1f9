package cyvatix.common.places.service.entity

import com.google.gson.annotations.SerializedName

/**
 * A city, airport, station or country as the places service lists it.
 */
class Place(
    @SerializedName("type") val type: String?,
    @SerializedName("code") val code: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("city_code") val cityCode: String?,
    @SerializedName("city_name") val cityName: String?,
    @SerializedName("country_code") val countryCode: String?,
    @SerializedName("country_name") val countryName: String?,
    @SerializedName("state_code") val stateCode: String?,
    @SerializedName("main_airport_name") val mainAirportName: String?,
    @SerializedName("coordinates") val coordinates: Coordinates?,
    @SerializedName("index_strings") val indexStrings: List<String>?,
    @SerializedName("cases") val cases: Cases?,
    @SerializedName("searchable") val searchable: Boolean,
    @SerializedName("weight") val weight: Int,
)
