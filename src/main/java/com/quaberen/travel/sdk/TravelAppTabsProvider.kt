/*
 * Maps the configured tabs, in collection order, to navigation tabs on the first getTabs call and
 * returns that same list afterwards. Flights, hotels and app info become shared singletons, while
 * each browser entry becomes its own BrowserTab instance.
 */
package com.quaberen.travel.sdk

import cyvatix.common.navigation.Tab
import com.calbelor.ui.navigation.HotelsTab
import ru.cyvatix.navigation.AppInfoTab
import ru.cyvatix.navigation.BrowserTab
import ru.cyvatix.navigation.MainTabsProvider
import ru.cyvatix.navigation.SearchTab

internal class TravelAppTabsProvider(tabs: Collection<Config.Tab>) : MainTabsProvider {

    private val lazyTabs: List<Tab> by lazy {
        // The index counts every tab, not only browser ones: in App's set, rental cars comes third
        // and gets the tag Browser[2].
        tabs.mapIndexed { i, tab ->
            when (tab) {
                Config.Tab.Flights -> SearchTab
                Config.Tab.Hotels -> HotelsTab
                Config.Tab.AppInfo -> AppInfoTab
                is Config.Tab.Browser -> {
                    // BrowserTab is abstract; each configured browser tab is its own instance.
                    object : BrowserTab(
                        tag = "Browser[$i]",
                        url = tab.url,
                        iconRes = tab.iconRes,
                        labelRes = tab.labelRes
                    ) {}
                }
            }
        }
    }

    override fun getTabs(): List<Tab> {
        return lazyTabs
    }
}
