/*
 * Carries a social network's name, code and url, read from JSON keys of the same names.
 */
package ru.cyvatix.api.mobileinfo.model

import com.google.gson.annotations.SerializedName

data class SocialNetworkApiModel(
    @SerializedName("name") val name: String,
    @SerializedName("code") val code: String,
    @SerializedName("url") val url: String,
)
