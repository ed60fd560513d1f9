/*
 * Binds a star-rating toggle model to a text view that shows the star count followed by a star
 * sign, selected while the model is checked.
 */
package com.calbelor.ui.screen.filters.widget.toggle.item

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.calbelor.ui.screen.filters.widget.toggle.ToggleItemModel
import com.calbelor.ui.view.recycler.ItemView

/**
 * A star-count toggle ("3 ★"): selected while checked, faded while disabled.
 */
class StarRatingToggleItemView(context: Context, attrs: AttributeSet?) :
    AppCompatTextView(context, attrs), ItemView<ToggleItemModel> {

    override fun bindTo(model: ToggleItemModel) {
        // Throws ClassCastException unless the model is a StarRatingItem.
        model as ToggleItemModel.StarRatingItem
        text = "${model.stars} \u2605"
        isSelected = model.checked
        // A disabled toggle can't be clicked and is drawn at 0.4 alpha.
        isEnabled = model.enabled
        alpha = if (model.enabled) 1f else 0.4f
    }
}
