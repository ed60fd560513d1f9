/*
 * Declares a factory for the hotel screen; Impl builds it with HotelFragment.create from the given
 * initial data and external router, and returns a Fragment for the caller to place.
 */
package com.calbelor.navigator

import androidx.fragment.app.Fragment
import cyvatix.common.navigation.AppRouter
import com.calbelor.core.hotel.HotelExternalRouter
import com.calbelor.core.hotel.HotelScreenInitialData
import com.calbelor.ui.screen.hotel.main.HotelFragment

interface HotelScreenNavigator {

    fun createHotelScreen(data: HotelScreenInitialData, router: HotelExternalRouter): Fragment

    class Impl(appRouter: AppRouter) : HotelScreenNavigator {

        override fun createHotelScreen(data: HotelScreenInitialData, router: HotelExternalRouter): Fragment {
            return HotelFragment.create(data, router)
        }
    }
}
