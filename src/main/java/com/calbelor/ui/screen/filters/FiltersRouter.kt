/*
 * A thin layer over AppRouter in which each method forwards one call; only openHotelNameFilter
 * adds a step, building a new HotelNamePickerFragment on each call.
 */
package com.calbelor.ui.screen.filters

import androidx.fragment.app.Fragment
import cyvatix.common.navigation.AppRouter
import com.calbelor.ui.screen.filters.name.picker.HotelNamePickerFragment
import com.ixdelia.utils.resources.StringProvider

/**
 * Navigation of the filters screen and its rows.
 */
class FiltersRouter(
    val appRouter: AppRouter,
    val stringProvider: StringProvider,
) {

    fun openHotelNameFilter() {
        appRouter.openOverlay(HotelNamePickerFragment())
    }

    /**
     * The caller builds the fragment, and it is passed on unchanged.
     */
    fun openOverlay(fragment: Fragment) {
        appRouter.openOverlay(fragment)
    }

    fun closeModalBottomSheet() {
        appRouter.closeModalBottomSheet()
    }
}
