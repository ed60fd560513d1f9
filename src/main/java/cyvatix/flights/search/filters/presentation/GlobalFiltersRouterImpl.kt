/*
 * Opens the filters screen by adding a FiltersFragment overlay, passing true.
 */
package cyvatix.flights.search.filters.presentation

import cyvatix.common.navigation.AppRouter

internal class GlobalFiltersRouterImpl(
    private val appRouter: AppRouter,
) : GlobalFiltersRouter {

    override fun open() {
        appRouter.addOverlay(FiltersFragment(), true)
    }
}
