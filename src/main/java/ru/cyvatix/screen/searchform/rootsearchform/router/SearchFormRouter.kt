/*
 * Routes the search form to its follow-up screens through appRouter: the airport picker opens as
 * an overlay, the passengers and trip class sheet as a modal bottom sheet, and the results screen
 * in the search tab. The sheet and the results screen need an attached activity from BaseRouter's
 * activity(), and they do nothing without one. For results, a current screen that handles new
 * searches is reused. Otherwise the tab's back stack is cleared and a results fragment is chosen
 * by build type and search flags.
 */
package ru.cyvatix.screen.searchform.rootsearchform.router

import cyvatix.flights.search.engine.isSearchV2Enabled

import androidx.fragment.app.Fragment
import cyvatix.common.navigation.AppRouter
import cyvatix.flights.search.engine.model.SearchSign
import cyvatix.flights.search.results.ui.ResultsV2Fragment
import cyvatix.flights.search.results.ui.ResultsV2InitialParams
import com.google.android.gms.internal.ads.BaseRouter
import com.google.android.gms.internal.ads.SearchUtils
import com.google.android.gms.internal.ads.zzelz
import com.ixdelia.utils.BuildInfo
import ru.cyvatix.core.R
import ru.cyvatix.di.AppComponent
import ru.cyvatix.navigation.searchTab
import ru.cyvatix.screen.airportselector.autocompleteairport.view.SelectAirportFragment
import ru.cyvatix.screen.common.activityprovider.BaseActivityProvider
import ru.cyvatix.screen.searchform.passtripclass.view.PassengersAndTripClassFragment
import ru.cyvatix.screen.searchform.rootsearchform.model.PassengersAndTripClassModel
import ru.cyvatix.screen.searching.OnNewSearchHandler
import ru.cyvatix.screen.searching.SearchingFragment
import ru.cyvatix.screen.searching.SimpleSearchingFragment

class SearchFormRouter(
    provider: BaseActivityProvider,
     val appRouter: AppRouter
) : BaseRouter(provider) {

    fun showAirportPicker(requestCode: Int, searchLang: String?) {
        // Request code 302 leaves countries out of the picker
        val disabledPlaces: Array<String> = if (requestCode == 302) {
            arrayOf("airport", "city")
        } else {
            arrayOf("airport", "city", "country")
        }

        // The disabled place types and the search language are passed to the picker unchanged.
        val fragment = SelectAirportFragment.newInstance(
            requestCode,
            disabledPlaces,
            searchLang
        )
        appRouter.openOverlay(fragment)
    }

    /**
     * Returns null when no activity is attached, and Unit once the sheet has been opened.
     */
    fun showPassengersAndTripClassView(passengersAndTripClassModel: PassengersAndTripClassModel): Unit? = activity()?.let { activity ->
        PassengersAndTripClassFragment()
            .also {
                it.model = passengersAndTripClassModel
            }
            .run {
                // The sheet title is read from the activity's resources, which is why this call
                // waits for an activity.
                appRouter.openModalBottomSheet(this, title = activity.getString(R.string.pass_and_class))
            }
    }

    fun showSearchingScreen(searchSign: SearchSign?) {
        activity()?.let { _ ->
            val currentScreen = appRouter.currentScreen()
            // A current screen that can handle a new search is told to do so, instead of having
            // another results screen opened over it.
            if (currentScreen is OnNewSearchHandler) {
                currentScreen.onNewSearch()
            } else {
                // Clearing first keeps the new results screen from being stacked on earlier
                // entries of the search tab.
                appRouter.clearTabBackStack(searchTab)
                val fragment: Fragment =
                    when {
                        // Branches are checked in order, so the SDK build type takes priority over
                        // both search flags, and the v2 flag takes priority over realtime search.
                        AppComponent.appComponent.appBuildInfo().appType == BuildInfo.AppType.SDK -> {
                            SimpleSearchingFragment()
                        }
                        isSearchV2Enabled() -> {
                            // The v2 screen cannot start without a sign; a null sign throws
                            // IllegalStateException here.
                            val sign = searchSign ?: error("Implement this screen for new search engine")
                            val initialParams = ResultsV2InitialParams(sign)
                            ResultsV2Fragment().also {
                                it.initialParams = initialParams
                            }
                        }
                        SearchUtils.isRealtimeSearchEnabled() -> zzelz.createResultsFragment()
                        else -> SearchingFragment()
                    }

                // Opening in a tab always switches to it.
                appRouter.openScreen(fragment, searchTab)
            }
        }
    }
}
