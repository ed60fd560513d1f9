/*
 * Container for the explore-search tab, with no additional root fragments and the app's shared
 * feature flags repository.
 */
package ru.cyvatix.navigation

import cyvatix.common.navigation.TabFragment

import ru.cyvatix.di.AppComponent

class ExploreSearchTabFragment : TabFragment(
    mainRootFragment = "",
    additionalRootFragments = emptyArray<String>(),
    featureFlagsRepository = AppComponent.appComponent.featureFlagsRepository()
) {
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
