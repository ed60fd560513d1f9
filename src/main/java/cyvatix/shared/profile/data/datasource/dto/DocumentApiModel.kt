package cyvatix.shared.profile.data.datasource.dto

import com.google.gson.annotations.SerializedName

/**
 * A passenger's identity document. Dates are "yyyy-MM-dd"; [issuer] is the issuing country's code.
 */
data class DocumentApiModel(
    @SerializedName("number") val number: String,
    @SerializedName("expiration") val expiration: String?,
    @SerializedName("issuer") val issuer: String?,
    @SerializedName("never_expires") val neverExpires: Boolean
)
