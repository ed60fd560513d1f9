/*
 * Container for the search tab, rooted at SearchRootFragment and using the app's shared feature
 * flags repository.
 */
package ru.cyvatix.navigation

import cyvatix.common.navigation.TabFragment

import ru.cyvatix.di.AppComponent
import ru.cyvatix.screen.results.fragment.RealtimeResultsFragment
import ru.cyvatix.screen.results.fragment.ResultsFragment
import ru.cyvatix.screen.searchform.SearchFormFragment
import ru.cyvatix.screen.searching.SearchingFragment
import ru.cyvatix.screen.searching.SimpleSearchingFragment
import ru.cyvatix.screen.searchroot.SearchRootFragment

class SearchTabFragment : TabFragment(
    mainRootFragment = SearchRootFragment::class.java.name,
    additionalRootFragments = arrayOf(
        SearchFormFragment::class.java.name,
        SearchingFragment::class.java.name,
        SimpleSearchingFragment::class.java.name,
        ResultsFragment::class.java.name,
        RealtimeResultsFragment::class.java.name,
    ),
    featureFlagsRepository = AppComponent.appComponent.featureFlagsRepository()
) {

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
