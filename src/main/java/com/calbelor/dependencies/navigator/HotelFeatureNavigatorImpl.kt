/*
 * Joins the auth and search-form navigators into one HotelFeatureExternalNavigator through Kotlin
 * interface delegation, so each call of either interface goes to the instance passed in.
 */
package com.calbelor.dependencies.navigator

import com.calbelor.navigator.AuthScreenNavigator
import com.calbelor.navigator.SearchFormScreenNavigator
import com.calbelor.ui.screen.hotel.di.dependencies.HotelFeatureExternalNavigator

class HotelFeatureNavigatorImpl(
    authScreenNavigator: AuthScreenNavigator,
    searchFormScreenNavigator: SearchFormScreenNavigator
) : HotelFeatureExternalNavigator,
    AuthScreenNavigator by authScreenNavigator,
    SearchFormScreenNavigator by searchFormScreenNavigator
