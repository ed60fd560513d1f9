/*
 * Exposes the favorites repository via a static lateinit instance, which must be set before first
 * use.
 */
package com.calbelor.core.favorites.di

import com.calbelor.core.favorites.repo.FavoritesRepository

interface CoreFavoritesComponent {

    fun favoritesRepository(): FavoritesRepository

    companion object {
        lateinit var instance: CoreFavoritesComponent
    }
}
