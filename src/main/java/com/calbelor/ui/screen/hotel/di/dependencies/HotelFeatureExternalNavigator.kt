package com.calbelor.ui.screen.hotel.di.dependencies

import com.calbelor.navigator.AuthScreenNavigator
import com.calbelor.navigator.SearchFormScreenNavigator

/**
 * What the hotel screen opens outside itself.
 */
interface HotelFeatureExternalNavigator : AuthScreenNavigator, SearchFormScreenNavigator
