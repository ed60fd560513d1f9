/*
 * Supplies the favorites list's loading row, chosen when the item is the FavoriteItemModel.Loading
 * instance.
 */
package com.calbelor.feature.favorites

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.calbelor.feature.favorites.item.FavoriteItemModel
import com.calbelor.feature.favorites.item.FavoriteProgressItemView
import com.calbelor.ui.view.recycler.delegate.BaseAdapterDelegate
import ru.cyvatix.core.R

class FavoritesAdapterLoadingDelegate : BaseAdapterDelegate() {

    /**
     * Inflated with the parent's layout params but unattached; casting fails if the layout root
     * isn't a FavoriteProgressItemView.
     */
    override fun createView(parent: ViewGroup): View = (parent.context
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        .inflate(R.layout.hl_view_favorites_loading_item, parent, false)
        as FavoriteProgressItemView

    override fun isForViewType(item: Any): Boolean = item === FavoriteItemModel.Loading
}
