package ru.cyvatix.api.mobiletracking.params

import com.google.gson.annotations.SerializedName

/**
 * The device's token before ([oldToken]) and now ([newToken]).
 */
data class TokenRelationsParams(
    @SerializedName("old_token") val oldToken: String,
    @SerializedName("new_token") val newToken: String
)
