/*
 * Text row for the favorites Description model; Description is an object with no data, so bindTo
 * leaves the view as it was inflated.
 */
package com.calbelor.feature.favorites.item

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.calbelor.ui.view.recycler.ItemView

class FavoriteDescriptionItemView(context: Context, attrs: AttributeSet?) : AppCompatTextView(
    context,
    attrs
), ItemView<FavoriteItemModel.Description> {

    override fun bindTo(model: FavoriteItemModel.Description) {
        // Nothing to bind.
    }
}
