/*
 * Hands out the external navigators of the hotel, profile, search and search-form features from
 * one holder shared by the whole process.
 */
package com.calbelor.dependencies.navigator

import com.calbelor.feature.profile.di.dependencies.ProfileFeatureExternalNavigator
import com.calbelor.ui.screen.hotel.di.dependencies.HotelFeatureExternalNavigator
import com.calbelor.ui.screen.search.navigator.SearchFeatureExternalNavigator
import com.calbelor.ui.screen.searchform.nested.navigator.SearchFormFeatureExternalNavigator

interface FeatureNavigatorComponent {

    fun hotelFeatureNavigator(): HotelFeatureExternalNavigator
    fun profileFeatureNavigator(): ProfileFeatureExternalNavigator
    fun searchFeatureNavigator(): SearchFeatureExternalNavigator
    fun searchFormFeatureNavigator(): SearchFormFeatureExternalNavigator

    companion object {
        /**
         * Must be assigned before any feature reads it; reading this lateinit property earlier
         * throws UninitializedPropertyAccessException.
         */
        lateinit var instance: FeatureNavigatorComponent
    }
}
