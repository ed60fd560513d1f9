/*
 * Chooses the first screen of the search tab from the status held by searchDashboard and opens it
 * through appRouter. A search that is running, failed or was cancelled leads to a searching or
 * results screen, depending on build type and search flags. A finished search goes straight to
 * results, and any other status opens the search form. All of this happens once in onCreate, after
 * injection fills both fields.
 */
package ru.cyvatix.screen.searchroot

import cyvatix.flights.search.engine.isSearchV2Enabled

import android.os.Bundle
import androidx.fragment.app.Fragment
import cyvatix.common.navigation.AppRouter
import com.google.android.gms.internal.ads.SearchUtils
import com.google.android.gms.internal.ads.zzelz
import com.ixdelia.utils.BuildInfo
import javax.inject.Inject
import ru.cyvatix.di.AppComponent
import ru.cyvatix.navigation.searchTab
import ru.cyvatix.screen.searchform.SearchFormFragment
import ru.cyvatix.screen.searching.SearchingFragment
import ru.cyvatix.screen.searching.SimpleSearchingFragment
import ru.cyvatix.search.SearchDashboard
import ru.cyvatix.search.SearchStatus
import ru.cyvatix.ui.fragment.BaseFragment

class SearchRootFragment : BaseFragment() {

    @Inject
    lateinit var appRouter: AppRouter

    @Inject
    lateinit var searchDashboard: SearchDashboard

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come first: both fields are lateinit and would throw if read before
        // this call.
        AppComponent.appComponent
            .inject(this)

        val fragment: Fragment = when (searchDashboard.searchStatus) {
            is SearchStatus.Searching,
            is SearchStatus.Error,
            is SearchStatus.Cancelled -> {
                // The branches are checked in order, so an SDK build gets SimpleSearchingFragment
                // even when realtime search is enabled. Realtime search picks the results screen
                // only after the earlier checks fail.
                when {
                    AppComponent.appComponent.appBuildInfo().appType == BuildInfo.AppType.SDK -> {
                        SimpleSearchingFragment()
                    }
                    isSearchV2Enabled() -> {
                        throw IllegalStateException("Implement this screen for new search engine")
                    }
                    SearchUtils.isRealtimeSearchEnabled() -> {
                        zzelz.createResultsFragment()
                    }
                    else -> {
                        SearchingFragment()
                    }
                }
            }
            is SearchStatus.Finished -> zzelz.createResultsFragment()
            else -> SearchFormFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("IS_PORTABLE", false)
                }
            }
        }
        appRouter.openScreen(fragment, searchTab, false)
    }
}
