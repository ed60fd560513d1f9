/*
 * Opens and closes the panels of the results map. openHotelGroup builds a hotel group component
 * from the constructor's dependencies on each call. It shows that component as side details on
 * tablets and in the persistent bottom sheet on phones. closeHotelGroup branches on the same
 * deviceInfo.isTablet check, so it always closes the container its device type uses.
 * openPoiZoneSelector builds its own component and opens it in a modal bottom sheet with a title
 * from resources.
 */
package com.calbelor.ui.screen.search.map

import cyvatix.common.navigation.AppRouter
import com.calbelor.analytics.app.AppAnalyticsData
import com.calbelor.analytics.favorites.FavoritesAnalytics
import com.calbelor.analytics.search.SearchAnalyticsInteractor
import com.calbelor.core.favorites.repo.FavoritesRepository
import com.calbelor.core.filters.FiltersRepository
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.model.GodHotel
import com.calbelor.sdk.model.SearchParams
import com.calbelor.ui.screen.map.poizone.selector.DaggerPoiZoneSelectorComponent
import com.calbelor.ui.screen.map.poizone.selector.PoiZoneSelectorFragment
import com.calbelor.ui.screen.map.poizone.selector.PoiZoneSelectorInteractor
import com.calbelor.ui.screen.search.SearchRouter
import com.calbelor.ui.screen.search.map.hotelgroup.DaggerHotelGroupComponent
import com.calbelor.ui.screen.search.map.hotelgroup.HotelGroupComponent
import com.calbelor.ui.screen.search.map.hotelgroup.fragment.bottomsheet.HotelGroupBottomSheetFragment
import com.calbelor.ui.screen.search.map.hotelgroup.fragment.side.HotelGroupSideFragment
import com.google.android.gms.internal.ads.HotelGroupDependencies
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.DeviceInfo
import com.ixdelia.utils.resources.StringProvider
import com.ixdelia.utils.rx.RxSchedulers
import ru.cyvatix.core.R

/**
 * What the results map opens: the group of hotels behind a marker (a side panel on tablets, the
 * persistent bottom sheet on phones) and the POI zone selector. The hotel group's dependencies are
 * handed over in the slots DaggerHotelGroupComponent reads.
 */
class ResultsMapRouter(
    val appAnalyticsData: AppAnalyticsData,
    val appRouter: AppRouter,
    val buildInfo: BuildInfo,
    val deviceInfo: DeviceInfo,
    val favoritesAnalytics: FavoritesAnalytics,
    val favoritesRepository: FavoritesRepository,
    val filtersRepository: FiltersRepository,
    val poiZoneSelectorInteractor: PoiZoneSelectorInteractor,
    val profilePreferences: ProfilePreferences,
    val router: SearchRouter,
    val rxSchedulers: RxSchedulers,
    val searchAnalyticsInteractor: SearchAnalyticsInteractor,
    val searchParams: SearchParams,
    val searchRepository: SearchRepository,
    val searchRouter: SearchRouter,
    val strings: StringProvider,
) {

    /**
     * A new component wraps the given hotels on every call; nothing is reused from a group opened
     * earlier.
     */
    fun openHotelGroup(hotels: List<GodHotel>) {
        // The dependencies are passed by position, so their order must match the
        // HotelGroupDependencies constructor.
        val component = DaggerHotelGroupComponent(
            HotelGroupDependencies(
                appAnalyticsData, buildInfo, favoritesAnalytics, favoritesRepository, filtersRepository,
                profilePreferences, router, rxSchedulers, searchAnalyticsInteractor, searchParams,
                searchRepository
            ),
            HotelGroupComponent.InitialData(hotels),
            null
        )
        // Same check as closeHotelGroup, so opening and closing use the same container.
        if (deviceInfo.isTablet) {
            // If the tablet navigator is null, nothing opens.
            searchRouter.tabletNavigator?.showSideDetails(
                HotelGroupSideFragment().apply { initialComponent = component }
            )
        } else {
            // On phones nothing opens when there is no activity, and likewise when the navigator
            // or its bottom sheet navigation is null.
            val activity = appRouter.activity ?: return
            appRouter.navigator?.persistentBottomSheetNavigation?.open(
                activity,
                HotelGroupBottomSheetFragment().apply { initialComponent = component },
                null
            )
        }
    }

    /**
     * Closes whichever container openHotelGroup uses on this device type.
     */
    fun closeHotelGroup() {
        if (deviceInfo.isTablet) {
            searchRouter.resetSideDetails()
        } else {
            appRouter.closePersistentBottomSheet()
        }
    }

    fun openPoiZoneSelector() {
        // Built anew on each call from the app router, the POI zone selector interactor and the
        // schedulers.
        val component = DaggerPoiZoneSelectorComponent.factory().create(appRouter, poiZoneSelectorInteractor, rxSchedulers)
        // The sheet title comes from a string resource.
        appRouter.openModalBottomSheet(
            PoiZoneSelectorFragment().apply { initialComponent = component },
            strings.getString(R.string.hl_poi_zone_selector_title)
        )
    }
}
