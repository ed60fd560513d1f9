/*
 * Routes hotel navigation from the search screen by device type. On tablets the hotel opens in a
 * side panel through tabletNavigator. Otherwise the persistent bottom sheet is closed and the
 * hotel opens as a full screen through appRouter. Each hotel open and each side-panel reset is
 * also pushed to navigationEventStream for subscribers.
 */
package com.calbelor.ui.screen.search

import cyvatix.common.navigation.AppRouter
import com.calbelor.core.hotel.HotelExternalRouter
import com.calbelor.core.hotel.HotelScreenInitialData
import com.calbelor.sdk.model.SearchParams
import com.calbelor.ui.screen.hotel.main.HotelFragment
import com.calbelor.ui.screen.search.navigator.SearchFeatureExternalNavigator
import com.jakewharton.rxrelay2.PublishRelay
import com.ixdelia.utils.DeviceInfo
import com.ixdelia.utils.resources.StringProvider

class SearchRouter(
    val appRouter: AppRouter,
    val deviceInfo: DeviceInfo,
    val externalNavigator: SearchFeatureExternalNavigator,
    val searchParams: SearchParams,
    val strings: StringProvider,
) : HotelExternalRouter {

    /**
     * Set from outside. While it is null, tablet opens and resets are skipped silently, and
     * resetSideDetails emits no event.
     */
    var tabletNavigator: SearchTabletNavigator? = null

    /**
     * A PublishRelay delivers only to current subscribers and keeps no last value, so events sent
     * before anyone subscribes are lost.
     */
    val navigationEventStream = PublishRelay.create<NavigationEvent>()

    fun closeHotel() {
        if (deviceInfo.isTablet) {
            resetSideDetails()
        } else {
            appRouter.closePersistentBottomSheet()
        }
    }

    /**
     * On phones a back press does nothing here. On tablets it returns the side panel to filters.
     */
    override fun handleHotelBackPressed() {
        if (deviceInfo.isTablet) {
            resetSideDetails()
        }
    }

    /**
     * The event is emitted before the null check, so a null data still produces OnHotelOpen but
     * opens no screen. On phones the bottom sheet is closed even in that case.
     */
    override fun openHotel(data: HotelScreenInitialData?) {
        navigationEventStream.accept(NavigationEvent.OnHotelOpen(data))

        if (deviceInfo.isTablet) {
            tabletNavigator?.showSideDetails(HotelFragment.create(data ?: return, this))
        } else {
            appRouter.closePersistentBottomSheet()
            appRouter.openScreen(HotelFragment.create(data ?: return, this))
        }
    }

    /**
     * Emits OnSideDetailsReset, then closes the hotel panel and shows the filters again, in that
     * order.
     */
    fun resetSideDetails() {
        tabletNavigator?.apply {
            navigationEventStream.accept(NavigationEvent.OnSideDetailsReset)
            closeSideDetails()
            showFiltersDetails()
        }
    }

    sealed class NavigationEvent {
        data class OnHotelOpen(val initialData: HotelScreenInitialData?) : NavigationEvent()
        object OnStateChanged : NavigationEvent()
        object OnFiltersOpen : NavigationEvent()
        object OnSideDetailsReset : NavigationEvent()
    }
}
