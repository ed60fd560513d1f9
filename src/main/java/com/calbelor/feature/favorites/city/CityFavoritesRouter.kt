/*
 * Routes navigation out of a city's favorites list. The hotel screen is built through the external
 * navigator, and this router is handed to it as that screen's HotelExternalRouter. The device type
 * decides between the tablet side panel and the app router.
 */
package com.calbelor.feature.favorites.city

import cyvatix.common.navigation.AppRouter
import com.calbelor.core.hotel.HotelExternalRouter
import com.calbelor.core.hotel.HotelScreenInitialData
import com.calbelor.feature.favorites.di.FavoritesFeatureExternalNavigator
import com.calbelor.sdk.model.SearchParams
import com.calbelor.analytics.Constants.SearchStartSource
import com.ixdelia.utils.DeviceInfo

/**
 * Opens a favorite hotel: beside the list on a tablet, as a screen of its own on a phone.
 */
class CityFavoritesRouter(
    private val deviceInfo: DeviceInfo,
    private val externalNavigator: FavoritesFeatureExternalNavigator,
    private val appRouter: AppRouter
) : HotelExternalRouter {

    /** Set while the city screen's view exists. */
    var tabletNavigator: CityFavoritesTabletNavigator? = null

    override fun openHotel(data: HotelScreenInitialData?) {
        // Null data opens nothing.
        data ?: return
        val hotelScreen = externalNavigator.createHotelScreen(data, this)
        if (deviceInfo.isTablet) {
            // If no tablet navigator is set, the created screen is discarded and nothing opens.
            tabletNavigator?.showHotelDetails(hotelScreen)
        } else {
            appRouter.openScreen(hotelScreen)
        }
    }

    override fun handleHotelBackPressed() {
        if (deviceInfo.isTablet) {
            // On a tablet, a back press in the hotel screen clears the side panel and leaves the
            // list screen in place.
            tabletNavigator?.clearDetails()
        } else {
            appRouter.back()
        }
    }

    fun startSearch(searchParams: SearchParams) {
        // Every search started from here reports the MAIN start source.
        externalNavigator.startSearch(searchParams, SearchStartSource.MAIN)
    }

    fun back() {
        appRouter.back()
    }
}
