/*
 * Lists what the favorites core receives from whoever builds it: favorites storage, Rx schedulers
 * and the search repository.
 */
package com.calbelor.core.favorites.di

import com.calbelor.core.db.api.storage.FavoritesStorage
import com.calbelor.sdk.SearchRepository
import com.ixdelia.utils.rx.RxSchedulers

interface CoreFavoritesDependencies {
    fun favoritesStorage(): FavoritesStorage
    fun rxSchedulers(): RxSchedulers
    fun searchRepository(): SearchRepository
}
