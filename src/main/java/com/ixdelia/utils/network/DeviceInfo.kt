/*
 * Collects device identity and OS fields at construction. It starts with a locally derived model
 * name, which DeviceModelCallback replaces when the DeviceName lookup reports back.
 */
package com.ixdelia.utils.network

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import com.jaredrummler.android.device.DeviceName

@SuppressLint("HardwareIds")
internal class DeviceInfo(context: Context) {

    /**
     * ANDROID_ID can be null, and then device_id is left out of the header.
     */
    val deviceId: String? = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    var deviceModel: String
    val deviceType: String
    val os: String
    val osApiLevel: String
    val osVersion: String

    init {
        deviceModel = DeviceName.getDeviceName()

        deviceType = "mobile"
        os = "android"
        osApiLevel = "${Build.VERSION.SDK_INT}"
        osVersion = Build.VERSION.RELEASE

        // Refines the model name once the device database lookup finishes
        val request = DeviceName.with(context.applicationContext)
        // The callback holds this instance and writes deviceModel later, which is why that field
        // alone is a var.
        val deviceModelFetchCallback = DeviceModelCallback(this)
        request.request(deviceModelFetchCallback)
    }
}
