/*
 * Hosts the Hotels tab, whose main root is RootSearchFormFragment and which also accepts
 * SearchFragment as an additional root class. createRootFragment builds a new
 * RootSearchFormFragment, wires its dependencies through a Dagger component made from four
 * app-wide singleton components, and clears its auto-start action.
 */
package com.calbelor.ui.navigation

import android.content.Context
import androidx.fragment.app.Fragment
import cyvatix.common.navigation.TabFragment
import com.calbelor.analytics.app.di.AppAnalyticsComponent
import com.calbelor.analytics.di.BaseAnalyticsComponent
import com.calbelor.app.di.ApplicationComponent
import com.calbelor.dependencies.impl.DaggerRootSearchFormFeatureDependenciesComponent
import com.calbelor.sdk.di.CalbelorSdkComponent
import com.calbelor.ui.screen.search.SearchFragment
import com.calbelor.ui.screen.searchform.root.RootSearchFormFragment

class HotelsTabFragment : TabFragment(
    mainRootFragment = RootSearchFormFragment::class.java.name,
    additionalRootFragments = arrayOf(
        SearchFragment::class.java.name
    ),
    featureFlagsRepository = ApplicationComponent.instance.featureFlagsRepository()
) {

    override fun createRootFragment(context: Context): Fragment {
        return RootSearchFormFragment().also {
            it.dependencies = DaggerRootSearchFormFeatureDependenciesComponent.builder()
                .applicationComponent(ApplicationComponent.instance)
                .analyticsComponent(AppAnalyticsComponent.instance)
                .baseAnalyticsComponent(BaseAnalyticsComponent.instance)
                .calbelorSdkComponent(CalbelorSdkComponent.instance)
                .build()
            // Cleared explicitly, so this root is created without an auto-start action whatever
            // the fragment's default is.
            it.autoStartAction = null
        }
    }
}
