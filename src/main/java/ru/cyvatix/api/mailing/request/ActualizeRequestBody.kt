package ru.cyvatix.api.mailing.request

import com.google.gson.annotations.SerializedName

/**
 * The device as the mailing service knows it: its push [token] of the push [provider]
 * ("firebase"), locale, currency, host and platform.
 */
data class ActualizeRequestBody(
    @SerializedName("token") val token: String,
    @SerializedName("provider") val provider: String,
    @SerializedName("locale") val locale: String,
    @SerializedName("currency") val currency: String?,
    @SerializedName("host") val host: String,
    @SerializedName("meta") val meta: Meta
) {

    data class Meta(
        @SerializedName("platform") val platform: String,
        @SerializedName("os_version") val osVersion: String
    )
}
