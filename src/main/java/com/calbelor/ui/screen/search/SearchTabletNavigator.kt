package com.calbelor.ui.screen.search

import androidx.fragment.app.Fragment

/**
 * The side panel of the search screen on tablets (SearchFragment); SearchRouter drives it.
 */
interface SearchTabletNavigator {
    fun showFiltersDetails()
    fun closeSideDetails()
    fun showSideDetails(fragment: Fragment)
}
