package ru.cyvatix.api.mobileinfo.model

import com.google.gson.annotations.SerializedName

/**
 * An airline's contacts and rule pages.
 */
class AirlineApiModel(
    val code: String? = null,
    val name: String? = null,
    @SerializedName("website_url") val websiteUrl: String? = null,
    @SerializedName("phone_number") val phoneNumber: String? = null,
    val feedback: String? = null,
    val address: String? = null,
    @SerializedName("baggage_rules_url") val baggageRulesUrl: String? = null,
    @SerializedName("animal_rules_url") val animalRulesUrl: String? = null,
    @SerializedName("checkin_url") val checkinUrl: String? = null,
    @SerializedName("wiki_url") val wikiUrl: String? = null,
    @SerializedName("ui_color") val uiColor: String? = null,
)
