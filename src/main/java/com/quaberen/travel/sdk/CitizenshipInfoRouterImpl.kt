package com.quaberen.travel.sdk

import cyvatix.feature.citizenship.ui.CitizenshipFragment
import cyvatix.feature.citizenship.ui.info.CitizenshipInfoRouter
import ru.cyvatix.di.AppComponent

/**
 * Navigation of the citizenship info sheet, which the settings screen opens as a modal bottom
 * sheet: back closes the sheet, and the selector replaces the sheet with the citizenship overlay.
 */
internal class CitizenshipInfoRouterImpl : CitizenshipInfoRouter {

    override fun back() {
        AppComponent.appComponent.appRouter().closeModalBottomSheet()
    }

    override fun openCitizenshipSelector() {
        val appRouter = AppComponent.appComponent.appRouter()
        appRouter.closeModalBottomSheet()
        appRouter.openOverlay(CitizenshipFragment())
    }
}
