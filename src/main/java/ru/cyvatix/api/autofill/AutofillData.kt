package ru.cyvatix.api.autofill

import com.google.gson.annotations.SerializedName

/**
 * A test link of an agency that autofills passenger data (developer settings): the agency's name
 * and logo, and the link to its booking page.
 */
data class AutofillData(
    @SerializedName("name") val name: String,
    @SerializedName("agent_name") val agentName: String,
    @SerializedName("agent_logo_url") val agentLogoUrl: String?,
    @SerializedName("deeplink") val deeplink: String?
)
