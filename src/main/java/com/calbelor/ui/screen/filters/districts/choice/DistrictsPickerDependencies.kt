package com.calbelor.ui.screen.filters.districts.choice

import com.calbelor.core.filters.FiltersRepository
import com.calbelor.sdk.SearchRepository
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.DeviceInfo
import com.ixdelia.utils.resources.StringProvider
import com.ixdelia.utils.rx.RxSchedulers

/**
 * What the districts picker component takes from the rest of the app.
 */
interface DistrictsPickerDependencies {
    fun buildInfo(): BuildInfo
    fun deviceInfo(): DeviceInfo
    fun filtersRepository(): FiltersRepository
    fun rxSchedulers(): RxSchedulers
    fun searchRepository(): SearchRepository
    fun stringProvider(): StringProvider
}
