package com.calbelor.ui.screen.search.gates

import com.calbelor.core.developer.di.CoreDeveloperComponent
import com.calbelor.dependencies.impl.DaggerGatesDependenciesComponent
import com.calbelor.sdk.di.CalbelorSdkComponent
import com.calbelor.utils.di.CoreUtilsComponent

/**
 * Component of the gates (search progress) screen (DaggerGatesComponent).
 */
interface GatesComponent {
    fun presenter(): GatesPresenter

    companion object {
        /** A component wired to the app-wide components, which must be built already. */
        fun create(): GatesComponent = DaggerGatesComponent(
            DaggerGatesDependenciesComponent(
                CoreDeveloperComponent.instance,
                CoreUtilsComponent.get(),
                CalbelorSdkComponent.get(),
                null
            ),
            null
        )
    }
}
