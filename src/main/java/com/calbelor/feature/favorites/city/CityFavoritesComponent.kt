package com.calbelor.feature.favorites.city

/**
 * Scope of one city's favorites list, built from the favorites feature component.
 */
interface CityFavoritesComponent {

    fun presenter(): CityFavoritesPresenter

    fun router(): CityFavoritesRouter

    interface Builder
}
