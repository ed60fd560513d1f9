package com.calbelor.ui.screen.search.gates

import com.calbelor.core.developer.preferences.DeveloperPreferences
import com.calbelor.sdk.SearchRepository
import com.ixdelia.utils.DeviceInfo
import com.ixdelia.utils.resources.StringProvider
import com.ixdelia.utils.rx.RxSchedulers

/**
 * What the gates component takes from the rest of the app.
 */
interface GatesDependencies {
    fun developerPreferences(): DeveloperPreferences
    fun deviceInfo(): DeviceInfo
    fun rxSchedulers(): RxSchedulers
    fun searchRepository(): SearchRepository
    fun stringProvider(): StringProvider
}
