package com.calbelor.feature.favorites

import com.calbelor.feature.favorites.item.FavoriteItemModel
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.jakewharton.rxrelay2.PublishRelay

/**
 * The favorites list: a title, then the cities (or a description when there are none, or a
 * loading row). A tap on a city is published on clicksRelay.
 */
class FavoritesAdapter : ListDelegationAdapter<List<Any>>() {

    val clicksRelay: PublishRelay<FavoriteItemModel.CityItem> = PublishRelay.create()

    init {
        with(delegatesManager) {
            addDelegate(FavoritesAdapterTitleDelegate())
            addDelegate(FavoritesAdapterDescriptionDelegate())
            addDelegate(FavoritesAdapterLoadingDelegate())
            // Only city rows publish taps, so the relay only ever receives CityItems.
            @Suppress("UNCHECKED_CAST")
            addDelegate(FavoritesAdapterItemDelegate(clicksRelay as PublishRelay<Any>))
        }
        items = emptyList()
    }
}
