/*
 * Container row for the favorites Loading model; Loading carries no data, so binding leaves the
 * inflated contents unchanged.
 */
package com.calbelor.feature.favorites.item

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.calbelor.ui.view.recycler.ItemView

class FavoriteProgressItemView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs),
    ItemView<FavoriteItemModel.Loading> {

    override fun bindTo(model: FavoriteItemModel.Loading) {
        // Nothing to bind.
    }
}
