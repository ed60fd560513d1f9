/*
 * Turns navigation events into analytics context. Opening the search form bottom sheet records the
 * screen it was opened from, and switching to the favorites or profile tab records the matching
 * search-state screen. Every other event, and every other tab, changes nothing.
 */
package com.calbelor

import cyvatix.common.navigation.NavigationEvent
import cyvatix.common.navigation.OpenBottomSheetEvent
import cyvatix.common.navigation.SwitchTabEvent

import com.calbelor.analytics.Constants.SearchStateScreen
import com.calbelor.ui.navigation.FavoritesTab
import com.calbelor.ui.navigation.ProfileTab
import com.calbelor.ui.screen.searchform.nested.SearchFormFragment

class NavigationEventHandler(
    private val delegate: CalbelorActivityDelegate
) : (NavigationEvent) -> Unit {
    override fun invoke(event: NavigationEvent) {
        if (event is OpenBottomSheetEvent && event.fragment == SearchFormFragment::class) {
            val searchReferrerScreen = delegate.appRouter.currentScreen()
            if (searchReferrerScreen != null) {
                // The referrer is stored as the screen's simple class name, so a screen of class
                // HomeScreen is stored as "HomeScreen"; with no current screen the previous
                // referrer stays.
                delegate.appAnalyticsData.searchReferrer.set(searchReferrerScreen::class.java.simpleName)
            }
        } else if (event is SwitchTabEvent) {
            val searchStateScreen = when (event.tab) {
                is FavoritesTab -> SearchStateScreen.FAVORITES
                is ProfileTab -> SearchStateScreen.PROFILE
                else -> null
            }
            if (searchStateScreen != null) {
                delegate.appAnalyticsData.currentSearchStateScreen.setData(searchStateScreen)
            }
        }
    }
}
