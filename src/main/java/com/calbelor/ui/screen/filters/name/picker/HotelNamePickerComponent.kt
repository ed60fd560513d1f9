package com.calbelor.ui.screen.filters.name.picker

import com.calbelor.core.filters.di.CoreFiltersComponent
import com.calbelor.dependencies.impl.DaggerHotelNamePickerDependenciesComponent
import com.calbelor.sdk.di.CalbelorSdkComponent
import com.calbelor.ui.screen.filters.FiltersComponent
import com.calbelor.utils.di.CoreUtilsComponent

/**
 * Component of the hotel-name picker (DaggerHotelNamePickerComponent).
 */
interface HotelNamePickerComponent {
    fun presenter(): HotelNamePickerPresenter

    companion object {
        /** A component wired to the app-wide components, which must be built already. */
        fun create(): HotelNamePickerComponent = DaggerHotelNamePickerComponent(
            FiltersComponent.FiltersModule(),
            DaggerHotelNamePickerDependenciesComponent(
                CoreFiltersComponent.get(),
                CoreUtilsComponent.get(),
                CalbelorSdkComponent.get(),
                null
            ),
            null
        )
    }
}
