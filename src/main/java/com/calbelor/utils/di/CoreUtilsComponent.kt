package com.calbelor.utils.di

import com.calbelor.utils.AppForegroundStateProvider
import com.calbelor.utils.DistanceFormatter
import com.ixdelia.utils.DeviceInfo
import com.ixdelia.utils.resources.ColorProvider
import com.ixdelia.utils.resources.StringProvider
import com.ixdelia.utils.resources.ValueProvider
import com.ixdelia.utils.rx.RxSchedulers

interface CoreUtilsComponent : CoreUtilsApi {

    fun appForegroundStateProvider(): AppForegroundStateProvider
    fun colorProvider(): ColorProvider
    fun deviceInfo(): DeviceInfo
    fun distanceFormatter(): DistanceFormatter
    fun stringProvider(): StringProvider
    fun valueProvider(): ValueProvider

    companion object {
        lateinit var instance: CoreUtilsComponent

        fun get(): CoreUtilsComponent = instance
    }
}
