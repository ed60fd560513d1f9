package com.quaberen.travel.sdk

import cyvatix.feature.citizenship.ui.CitizenshipRouter
import ru.cyvatix.di.AppComponent

/**
 * Navigation of the citizenship selector, which the settings screen opens as an overlay: back
 * closes the topmost layer through the app router.
 */
internal class CitizenshipRouterImpl : CitizenshipRouter {

    override fun back() {
        AppComponent.appComponent.appRouter().back()
    }
}
