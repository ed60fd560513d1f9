package ru.cyvatix.api.mobiletracking.entity

import com.google.gson.annotations.SerializedName

/**
 * State of attaching the profile to the device: "waiting" or "completed".
 */
data class IntegrationResponse(
    @SerializedName("status") val status: String?
)
