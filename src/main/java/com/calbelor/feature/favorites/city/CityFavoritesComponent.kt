package com.calbelor.feature.favorites.city

import com.calbelor.api.model.City

/**
 * Scope of one city's favorites list, built from the favorites feature component.
 */
interface CityFavoritesComponent {

    fun presenter(): CityFavoritesPresenter

    fun router(): CityFavoritesRouter

    interface Builder {
        fun bindCity(city: City): Builder

        fun build(): CityFavoritesComponent
    }
}
