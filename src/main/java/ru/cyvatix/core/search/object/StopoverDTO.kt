package ru.cyvatix.core.search.`object`

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * What the server tells about a change of flights: the country of the airport, whether a visa is
 * needed, whether baggage must be checked in again and the transfer tags.
 */
class StopoverDTO(
    @SerializedName("country_code")
    val countryCode: String? = null,
    @SerializedName("visa_rules")
    val visaRules: VisaRules? = null,
    @SerializedName("recheck_baggage")
    val recheckBaggage: Boolean? = null,
    val tags: List<String>? = null,
) : Serializable {

    class VisaRules(val required: Boolean = false) : Serializable
}
