/*
 * Exposes the chains picker presenter through a component built from the app-wide components and a
 * new FiltersModule. Unlike FiltersComponent.create(), the dependencies component here takes no
 * profile or analytics component.
 */
package com.calbelor.ui.screen.filters.chain.choice

import com.calbelor.app.di.ApplicationComponent
import com.calbelor.core.filters.di.CoreFiltersComponent
import com.calbelor.dependencies.impl.DaggerChainsPickerDependenciesComponent
import com.calbelor.sdk.di.CalbelorSdkComponent
import com.calbelor.ui.screen.filters.FiltersComponent
import com.calbelor.utils.di.CoreUtilsComponent

/**
 * Component of the chains picker (DaggerChainsPickerComponent).
 */
internal interface ChainsPickerComponent {
    fun presenter(): ChainsPickerPresenter

    /**
     * The trailing nulls fill the unused last constructor parameters, and each create() call
     * builds new objects.
     */
    companion object {
        /** A component wired to the app-wide components, which must be built already. */
        fun create(): ChainsPickerComponent = DaggerChainsPickerComponent(
            FiltersComponent.FiltersModule(),
            DaggerChainsPickerDependenciesComponent(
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
