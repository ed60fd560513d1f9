/*
 * Starts, restarts and cancels hotel searches by combining analytics flags, stored search params,
 * the search repository and router navigation. Each start writes the start source and the
 * searchAuto flag to AppAnalyticsData, stores the params in SearchPreferences, then calls
 * startCitySearch on the repository. The foreground start also closes overlays and sheets, clears
 * the Hotels tab back stack and opens a SearchFragment there, while the background start only
 * clears the tab back stack. Restarts reuse the current search's params when the repository stream
 * holds one, and otherwise fall back to the search form.
 */
package com.calbelor.navigator

import cyvatix.common.navigation.AppRouter
import com.calbelor.analytics.Constants.SearchReferrerButton
import com.calbelor.analytics.Constants.SearchStartSource
import com.calbelor.analytics.app.AppAnalyticsData
import com.calbelor.analytics.search.di.SearchAnalyticsComponent
import com.calbelor.common.search.startCitySearch
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.sdk.SearchPreferences
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.model.Search
import com.calbelor.sdk.model.SearchParams
import com.calbelor.sdk.model.params.AdditionalData
import com.calbelor.ui.navigation.HotelsTab
import com.calbelor.ui.screen.search.SearchFragment
import com.calbelor.ui.screen.searchform.nested.SearchFormFragment
import com.vk.sdk.api.model.SearchDependenciesFactory

interface SearchStarterNavigator {
    fun isSearchStarted(): Boolean
    fun startSearch(searchParams: SearchParams, source: SearchStartSource)
    fun startSearchInBackground(searchParams: SearchParams, source: SearchStartSource)
    fun restartSearch()
    fun restartSearchWithoutRouting()
    fun cancelSearch()

    class Impl(
        private val appAnalyticsData: AppAnalyticsData,
        private val appRouter: AppRouter,
        private val profilePreferences: ProfilePreferences,
        private val searchPreferences: SearchPreferences,
        private val searchRepository: SearchRepository
    ) : SearchStarterNavigator {

        init {
            // Resolves the search analytics interactor as soon as the navigator is created
            SearchAnalyticsComponent.instance.searchAnaliticsInteractor()
        }

        // Params are stored before startCitySearch is called, and that call takes no arguments
        // here. The router calls then close every overlay and bottom sheet and clear the Hotels
        // tab, so the new SearchFragment opens on an emptied tab.
        override fun startSearch(searchParams: SearchParams, source: SearchStartSource) {
            val searchStartSource = appAnalyticsData.searchStartSource
            searchStartSource.set(searchStartSource.serialize(source))
            appAnalyticsData.searchAuto.set(false)
            searchPreferences.searchParams.set(searchParams)
            searchRepository.startCitySearch()
            appRouter.closeAllOverlays()
            appRouter.closeModalBottomSheet()
            appRouter.closePersistentBottomSheet()
            appRouter.closeOverlayPersistentBottomSheet()
            appRouter.clearTabBackStack(HotelsTab)
            appRouter.openScreen(SearchFragment.create(SearchDependenciesFactory.searchFeatureDependencies()), HotelsTab)
        }

        override fun startSearchInBackground(searchParams: SearchParams, source: SearchStartSource) {
            val searchStartSource = appAnalyticsData.searchStartSource
            searchStartSource.set(searchStartSource.serialize(source))
            // Unlike startSearch, searchAuto is set to true, no overlay is closed and no screen is
            // opened.
            appAnalyticsData.searchAuto.set(true)
            searchPreferences.searchParams.set(searchParams)
            searchRepository.startCitySearch()
            appRouter.clearTabBackStack(HotelsTab)
        }

        override fun restartSearch() {
            val currentSearch = searchRepository.searchStream
            // With no search in the stream, the form opens prefilled with the stored params and
            // referrer OTHER, and it is not added to the back stack.
            if (!currentSearch.hasValue()) {
                val searchReferrerButton = appAnalyticsData.searchReferrerButton
                searchReferrerButton.set(searchReferrerButton.serialize(SearchReferrerButton.OTHER))
                val dependencies = SearchDependenciesFactory.searchFormFeatureDependencies(searchPreferences.searchParams.get())
                val fragment = SearchFormFragment()
                fragment.dependencies = dependencies
                appRouter.openSearchForm(fragment, false)
            } else {
                val currency = profilePreferences.currency.get()
                val searchParams = checkNotNull(currentSearch.value).initialData.searchParams
                // A new AdditionalData holding only the profile currency replaces the old one, and
                // the timestamp becomes the current time; all other params carry over from the
                // current search.
                val newSearchParams = searchParams.copy(
                    additionalData = AdditionalData(currency = currency),
                    lastUpdateTimestamp = System.currentTimeMillis()
                )
                // Goes through the full startSearch path, so the restart also reroutes and records
                // PROFILE as the source.
                startSearch(newSearchParams, SearchStartSource.PROFILE)
            }
        }

        override fun restartSearchWithoutRouting() {
            val currentSearch = searchRepository.searchStream
            if (!currentSearch.hasValue()) {
                val searchReferrerButton = appAnalyticsData.searchReferrerButton
                searchReferrerButton.set(searchReferrerButton.serialize(SearchReferrerButton.OTHER))
                val dependencies = SearchDependenciesFactory.searchFormFeatureDependencies(searchPreferences.searchParams.get())
                val fragment = SearchFormFragment()
                fragment.dependencies = dependencies
                appRouter.openSearchForm(fragment, false)
            } else {
                val currency = profilePreferences.currency.get()
                val searchParams = checkNotNull(currentSearch.value).initialData.searchParams
                val newSearchParams = searchParams.copy(
                    additionalData = AdditionalData(currency = currency),
                    lastUpdateTimestamp = System.currentTimeMillis()
                )
                // Repeats startSearch's data steps without touching the router or the start
                // source, so the source keeps its last recorded value.
                appAnalyticsData.searchAuto.set(false)
                searchPreferences.searchParams.set(newSearchParams)
                searchRepository.startCitySearch()
            }
        }

        override fun cancelSearch() {
            searchRepository.cancelSearch()
        }

        override fun isSearchStarted(): Boolean =
            searchRepository.searchStream.value?.takeIf { it !is Search.Canceled } != null
    }
}
