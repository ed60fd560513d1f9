/*
 * Supplies title rows of the favorites list, matching any FavoriteItemModel.Title instance and
 * inflating its view.
 */
package com.calbelor.feature.favorites

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.calbelor.feature.favorites.item.FavoriteItemModel
import com.calbelor.feature.favorites.item.FavoriteTitleItemView
import com.calbelor.ui.view.recycler.delegate.BaseAdapterDelegate
import ru.cyvatix.core.R

class FavoritesAdapterTitleDelegate : BaseAdapterDelegate() {

    /**
     * Inflated with parent for layout params but not attached; the cast throws unless the layout
     * root is a FavoriteTitleItemView.
     */
    override fun createView(parent: ViewGroup): View = (parent.context
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        .inflate(R.layout.hl_view_favorites_title_item, parent, false)
        as FavoriteTitleItemView

    override fun isForViewType(item: Any): Boolean = item is FavoriteItemModel.Title
}
