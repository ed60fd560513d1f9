/*
 * Container for the explore tab, with no additional root fragments. Its repository is passed
 * through a run block, so only the block's last expression, the app component's feature flags
 * repository, becomes the constructor argument.
 */
package ru.cyvatix.navigation

import cyvatix.common.navigation.TabFragment

import ru.cyvatix.dependencies.CyvatixDependencies
import ru.cyvatix.di.AppComponent
import ru.cyvatix.utils.AndroidUtils

class ExploreTabFragment : TabFragment(
    mainRootFragment = "",
    additionalRootFragments = emptyArray<String>(),
    featureFlagsRepository = run {
        val dependencies = CyvatixDependencies.dependencies
        val application = dependencies.application()
        AndroidUtils.isTablet(application)
        AppComponent.appComponent.featureFlagsRepository()
    }
) {
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
