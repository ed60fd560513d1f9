package ru.cyvatix.screen.pricechart

import com.google.android.gms.internal.ads.SearchUtils
import com.google.android.gms.internal.ads.zzelz
import com.ixdelia.utils.BuildInfo
import cyvatix.common.navigation.AppRouter
import cyvatix.flights.search.engine.isSearchV2Enabled
import ru.cyvatix.di.AppComponent
import ru.cyvatix.navigation.searchTab
import ru.cyvatix.screen.searching.SearchingFragment
import ru.cyvatix.screen.searching.SimpleSearchingFragment

/**
 * Navigation of the price chart, which is open as a bottom sheet.
 */
class PriceChartRouter(private val appRouter: AppRouter) {

    /**
     * After a search was started from the chart: closes the chart (and any overlays) and shows
     * the search's waiting screen (or the realtime results) as the only screen of the search tab.
     */
    fun openSearchingScreen() {
        appRouter.closeModalBottomSheet()
        appRouter.closeAllOverlays()
        appRouter.clearTabBackStack(searchTab)
        val searchingFragment = when {
            AppComponent.appComponent.appBuildInfo().appType == BuildInfo.AppType.SDK -> SimpleSearchingFragment()
            isSearchV2Enabled() -> throw IllegalStateException("Implement this screen for new search engine")
            SearchUtils.isRealtimeSearchEnabled() -> zzelz.createResultsFragment()
            else -> SearchingFragment()
        }
        appRouter.openScreen(searchingFragment, searchTab, false)
    }
}
