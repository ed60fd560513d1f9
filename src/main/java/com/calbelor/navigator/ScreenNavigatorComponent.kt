/*
 * Adds the favorites navigator to the screen navigators; instance must be assigned before it is
 * read, or lateinit throws.
 */
package com.calbelor.navigator

import com.calbelor.feature.favorites.di.FavoritesFeatureExternalNavigator

interface ScreenNavigatorComponent : ScreenNavigatorApi {

    fun favoritesFeatureNavigator(): FavoritesFeatureExternalNavigator

    companion object {
        lateinit var instance: ScreenNavigatorComponent
    }
}
