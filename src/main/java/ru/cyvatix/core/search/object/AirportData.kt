package ru.cyvatix.core.search.`object`

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * An airport of the results, keyed by its IATA code in SearchData.airports. cases holds the
 * airport name in grammatical cases ("ro" genitive, "vi" accusative, "pr" prepositional, "da"
 * dative).
 */
class AirportData : Serializable {
    var name: String = ""
    var city: String = ""

    @SerializedName("city_code")
    var cityCode: String? = null

    var country: String = ""

    @SerializedName("country_code")
    var countryCode: String? = null

    @SerializedName("time_zone")
    var timeZone: String? = null

    var coordinates: Coordinates? = null

    var cases: Map<String, String>? = null

    /** True when this "airport" is a bus station reached by a ground segment. */
    @SerializedName("is_bus_station")
    var isBusStation: Boolean = false

    /** True when this "airport" is a railway station reached by a ground segment. */
    @SerializedName("is_railway_station")
    var isRailwayStation: Boolean = false

    /**
     * The name in the given case, or the plain name when that case is unknown.
     */
    fun getAirportNameInSpecificCase(case: String): String =
        cases?.get(case)?.takeIf { it.isNotBlank() } ?: name

    class Coordinates(
        @SerializedName("lat") val latitude: Double,
        @SerializedName("lon") val longitude: Double,
    ) : Serializable
}
