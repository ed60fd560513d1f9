/*
 * Navigates away from the region screen, either back or to a freshly reset flights or hotels tab.
 * Both open methods first dismiss overlays and all three bottom sheet kinds and clear the target
 * tab's back stack. They then open a single screen there, so it does not sit on top of stale
 * entries.
 */
package ru.cyvatix.screen.region.router

import cyvatix.flights.search.engine.isSearchV2Enabled

import androidx.fragment.app.Fragment

import cyvatix.common.navigation.AppRouter

import com.google.android.gms.internal.ads.SearchUtils
import com.google.android.gms.internal.ads.zzelz
import com.calbelor.ui.navigation.HotelsTab
import com.calbelor.ui.screen.search.SearchFragment
import com.ixdelia.utils.BuildInfo
import com.vk.sdk.api.model.SearchDependenciesFactory

import ru.cyvatix.di.AppComponent
import ru.cyvatix.navigation.SearchTab
import ru.cyvatix.screen.region.ui.RegionRouter
import ru.cyvatix.screen.searching.SearchingFragment
import ru.cyvatix.screen.searching.SimpleSearchingFragment

class RegionRouterImpl(
    private val appRouter: AppRouter
) : RegionRouter {

    override fun goBack() {
        appRouter.back()
    }

    override fun openFlights() {
        appRouter.closeAllOverlays()
        appRouter.closeModalBottomSheet()
        appRouter.closePersistentBottomSheet()
        appRouter.closeOverlayPersistentBottomSheet()
        appRouter.clearTabBackStack(SearchTab)

        // Branches are checked in order, so an SDK build always gets SimpleSearchingFragment
        // regardless of the search flags. Realtime search applies only when neither earlier branch
        // matched.
        val fragment: Fragment = when {
            AppComponent.appComponent.appBuildInfo().appType == BuildInfo.AppType.SDK -> {
                SimpleSearchingFragment()
            }
            isSearchV2Enabled() -> {
                error("Implement this screen for new search engine")
            }
            SearchUtils.isRealtimeSearchEnabled() -> {
                zzelz.createResultsFragment()
            }
            else -> {
                SearchingFragment()
            }
        }

        appRouter.openScreen(
            fragment,
            SearchTab,
            false
        )
    }

    override fun openHotels() {
        appRouter.closeAllOverlays()
        appRouter.closeModalBottomSheet()
        appRouter.closePersistentBottomSheet()
        appRouter.closeOverlayPersistentBottomSheet()
        appRouter.clearTabBackStack(HotelsTab)
        // Hotels opens the search screen with dependencies from the shared factory, using the
        // two-argument openScreen.
        appRouter.openScreen(SearchFragment.create(SearchDependenciesFactory.searchFeatureDependencies()), HotelsTab)
    }
}
