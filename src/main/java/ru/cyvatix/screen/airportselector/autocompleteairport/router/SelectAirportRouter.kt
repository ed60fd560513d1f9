package ru.cyvatix.screen.airportselector.autocompleteairport.router

import com.google.android.gms.internal.ads.BaseRouter
import cyvatix.common.navigation.AppRouter
import ru.cyvatix.screen.common.activityprovider.BaseActivityProvider
import ru.cyvatix.ui.launch.RouterRegistry

/**
 * Navigation of the airport picker, which is open as an overlay.
 */
class SelectAirportRouter(
    activityProvider: BaseActivityProvider,
    val appRouter: AppRouter,
    val routerRegistry: RouterRegistry
) : BaseRouter(activityProvider) {

    /** Closes the picker: the topmost layer of the app's navigation. */
    fun closeAirportsPicker() {
        appRouter.back()
    }
}
