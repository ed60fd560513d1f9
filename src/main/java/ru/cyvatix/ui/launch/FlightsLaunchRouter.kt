package ru.cyvatix.ui.launch

import android.content.Intent
import android.content.SharedPreferences
import com.ixdelia.utils.AppBuildInfo
import cyvatix.common.navigation.AppRouter
import cyvatix.common.places.service.repository.PlacesRepository
import ru.cyvatix.BusProvider
import ru.cyvatix.core.search.params.SearchParams
import ru.cyvatix.navigation.searchTab
import ru.cyvatix.ottoevents.search.SearchParamsChangedEvent
import ru.cyvatix.repositories.searching.params.SearchParamsStorage
import ru.cyvatix.screen.searchform.SearchFormFragment
import ru.cyvatix.screen.searchform.rootsearchform.adapter.SearchFormPagerAdapter
import ru.cyvatix.search.SearchDashboard
import ru.cyvatix.search.SearchStatus

/**
 * What launching the app into the flights part needs: starting searches, opening the search form
 * with given parameters and reading the launch link.
 */
class FlightsLaunchRouter(
    val appRouter: AppRouter,
    val buildInfo: AppBuildInfo,
    val sharedPreferences: SharedPreferences,
    val searchParamsStorage: SearchParamsStorage,
    val searchDashboard: SearchDashboard,
    val placesRepository: PlacesRepository,
    val routerRegistry: RouterRegistry,
) {

    /**
     * Opens the search tab with the search form, filled with params when given (they are stored
     * as the form's state first).
     */
    fun showSearchForm(params: SearchParams?) {
        params?.let(searchParamsStorage::saveSearchParams)
        appRouter.switchTab(searchTab)
        val page = if (params != null && params.type == SearchParams.TYPE_COMPLEX) {
            SearchFormPagerAdapter.TAB_POS_SIMPLE + 1
        } else {
            SearchFormPagerAdapter.TAB_POS_SIMPLE
        }
        // Idle, the tab's own screen is the form (SearchRootFragment): the event reloads it from the stored params
        if (searchDashboard.searchStatus !is SearchStatus.Idle) appRouter.openSearchForm(SearchFormFragment.newInstance(true, page))
        else if (params != null) BusProvider.BUS.post(SearchParamsChangedEvent())
    }

    /**
     * A query parameter of the intent's link, or null.
     */
    fun getQueryParameter(intent: Intent, key: String): String? =
        intent.data?.takeIf { it.isHierarchical }?.getQueryParameter(key)
}
