/*
 * Joins the auth and search-form navigators and adds a default offers confirm router.
 */
package com.calbelor.ui.screen.hotel.di.dependencies

import com.calbelor.api.di.NetworkComponent
import com.calbelor.navigator.AuthScreenNavigator
import com.calbelor.navigator.SearchFormScreenNavigator
import com.calbelor.sdk.di.CalbelorSdkComponent

/**
 * What the hotel screen opens outside itself.
 */
interface HotelFeatureExternalNavigator : AuthScreenNavigator, SearchFormScreenNavigator {

    /**
     * Creates a new router on every call from the global network and SDK component instances,
     * which must already exist.
     */
    fun getOffersConfirmRouter(): OffersConfirmRouter =
        OffersConfirmRouter(NetworkComponent.instance.calbelorApi(), CalbelorSdkComponent.instance.searchRepository())
}
