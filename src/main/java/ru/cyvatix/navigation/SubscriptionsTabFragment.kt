/*
 * Container for the subscriptions tab, rooted at the all-subscriptions screen with no additional
 * root fragments, using the app's shared feature flags repository.
 */
package ru.cyvatix.navigation

import cyvatix.common.navigation.TabFragment

import ru.cyvatix.di.AppComponent
import ru.cyvatix.screen.subscriptionsall.view.AllSubscriptionsFragment

class SubscriptionsTabFragment : TabFragment(
    mainRootFragment = AllSubscriptionsFragment::class.java.name,
    additionalRootFragments = emptyArray<String>(),
    featureFlagsRepository = AppComponent.appComponent.featureFlagsRepository()
) {
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
