/*
 * Builds, from the feature's dependencies, the favorites list presenter and the builder for each
 * city's favorites scope.
 */
package com.calbelor.feature.favorites.di

import com.calbelor.feature.favorites.FavoritesPresenter
import com.calbelor.feature.favorites.city.CityFavoritesComponent

interface FavoritesFeatureComponent {

    fun cityComponentBuilder(): CityFavoritesComponent.Builder

    fun presenter(): FavoritesPresenter

    interface Factory {
        fun create(dependencies: FavoritesFeatureDependencies): FavoritesFeatureComponent
    }
}
