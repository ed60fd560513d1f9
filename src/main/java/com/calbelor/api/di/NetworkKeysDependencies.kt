/*
 * Supplies the app, build and device info that the network keys are worked out from.
 */
package com.calbelor.api.di

import android.app.Application
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.DeviceInfo

interface NetworkKeysDependencies {
    fun application(): Application
    fun buildInfo(): BuildInfo
    fun deviceInfo(): DeviceInfo
}
