package ru.cyvatix.api.subscriptions.params

import com.google.gson.annotations.SerializedName

/**
 * Moves the user's subscriptions from the old push id of the device to the new one.
 */
class DeviceIdUpdateParams(
    token: String,
    @SerializedName("old_device_id") val oldDeviceId: String?,
    @SerializedName("new_device_id") val newDeviceId: String?,
) : SignatureParams(token)
