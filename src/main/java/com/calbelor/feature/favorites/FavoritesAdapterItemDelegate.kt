/*
 * Handles city entries of the favorites list and, unlike the other favorites delegates, passes an
 * event relay to its base.
 */
package com.calbelor.feature.favorites

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.calbelor.feature.favorites.item.FavoriteCityItemView
import com.calbelor.feature.favorites.item.FavoriteItemModel
import com.calbelor.ui.view.recycler.delegate.BaseAdapterDelegate
import com.jakewharton.rxrelay2.PublishRelay
import ru.cyvatix.core.R

class FavoritesAdapterItemDelegate(
    eventRelay: PublishRelay<Any>
) : BaseAdapterDelegate(eventRelay) {

    /**
     * The cast throws unless the inflated root is a FavoriteCityItemView.
     */
    override fun createView(parent: ViewGroup): View = (parent.context
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        .inflate(R.layout.hl_view_favorites_item, parent, false)
        as FavoriteCityItemView

    /**
     * Type check, so every CityItem matches whatever its contents.
     */
    override fun isForViewType(item: Any): Boolean = item is FavoriteItemModel.CityItem
}
