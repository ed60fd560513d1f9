package com.calbelor.feature.favorites.di

import com.calbelor.navigator.HotelScreenNavigator
import com.calbelor.navigator.SearchStarterNavigator

/**
 * What the favorites screens open outside themselves: the hotel screen and a new search.
 */
interface FavoritesFeatureExternalNavigator : HotelScreenNavigator, SearchStarterNavigator
