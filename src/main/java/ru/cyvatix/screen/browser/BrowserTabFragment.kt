/*
 * Declares a tab that passes TabFragment the class name of BrowserFragment, an array holding
 * PurchaseBrowserFragment's name, and the feature flags repository from the app component.
 */
package ru.cyvatix.screen.browser

import cyvatix.common.navigation.TabFragment

import ru.cyvatix.di.AppComponent
import ru.cyvatix.screen.purchasebrowser.PurchaseBrowserFragment

class BrowserTabFragment : TabFragment(
    BrowserFragment::class.java.name,
    arrayOf(PurchaseBrowserFragment::class.java.name),
    AppComponent.appComponent.featureFlagsRepository()
) {
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
