package com.calbelor.dependencies.navigator

import com.calbelor.feature.favorites.di.FavoritesFeatureExternalNavigator
import com.calbelor.navigator.HotelScreenNavigator
import com.calbelor.navigator.SearchStarterNavigator

/**
 * Adds no logic of its own: hotel and search calls go straight to the given navigators.
 */
class FavoritesFeatureNavigatorImpl(
    hotelScreenNavigator: HotelScreenNavigator,
    searchStarterNavigator: SearchStarterNavigator
) : FavoritesFeatureExternalNavigator,
    HotelScreenNavigator by hotelScreenNavigator,
    SearchStarterNavigator by searchStarterNavigator
