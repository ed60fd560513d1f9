/*
 * Overwrites DeviceInfo.deviceModel with the name DeviceName reports when its lookup finishes.
 */
package com.ixdelia.utils.network

import com.jaredrummler.android.device.DeviceName

internal class DeviceModelCallback(private val deviceInfo: DeviceInfo) : DeviceName.Callback {

    override fun onFinished(info: DeviceName.DeviceInfo, error: Exception?) {
        deviceInfo.deviceModel = info.name
    }
}
