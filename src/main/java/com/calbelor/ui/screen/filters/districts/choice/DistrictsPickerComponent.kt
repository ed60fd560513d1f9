package com.calbelor.ui.screen.filters.districts.choice

import com.calbelor.app.di.ApplicationComponent
import com.calbelor.core.filters.di.CoreFiltersComponent
import com.calbelor.dependencies.impl.DaggerDistrictsPickerDependenciesComponent
import com.calbelor.sdk.di.CalbelorSdkComponent
import com.calbelor.ui.screen.filters.FiltersComponent
import com.calbelor.utils.di.CoreUtilsComponent

/**
 * Component of the districts picker (DaggerDistrictsPickerComponent).
 */
interface DistrictsPickerComponent {
    fun presenter(): DistrictsPickerPresenter

    companion object {
        /** A component wired to the app-wide components, which must be built already. */
        fun create(): DistrictsPickerComponent = DaggerDistrictsPickerComponent(
            FiltersComponent.FiltersModule(),
            DaggerDistrictsPickerDependenciesComponent(
                ApplicationComponent.get(),
                CoreUtilsComponent.get(),
                CalbelorSdkComponent.get(),
                CoreFiltersComponent.get(),
                null
            ),
            null
        )
    }
}
