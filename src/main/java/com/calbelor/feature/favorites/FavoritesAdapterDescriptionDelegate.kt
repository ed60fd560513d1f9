/*
 * Matches the favorites list's single description entry and inflates its view.
 */
package com.calbelor.feature.favorites

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.calbelor.feature.favorites.item.FavoriteDescriptionItemView
import com.calbelor.feature.favorites.item.FavoriteItemModel
import com.calbelor.ui.view.recycler.delegate.BaseAdapterDelegate
import ru.cyvatix.core.R

class FavoritesAdapterDescriptionDelegate : BaseAdapterDelegate() {

    /**
     * Inflated unattached so the list can attach it; the cast throws unless the layout root is a
     * FavoriteDescriptionItemView.
     */
    override fun createView(parent: ViewGroup): View = (parent.context
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        .inflate(R.layout.hl_view_favorites_description_item, parent, false)
        as FavoriteDescriptionItemView

    /**
     * Matches only the very instance held in FavoriteItemModel.Description, by identity.
     */
    override fun isForViewType(item: Any): Boolean = item === FavoriteItemModel.Description
}
