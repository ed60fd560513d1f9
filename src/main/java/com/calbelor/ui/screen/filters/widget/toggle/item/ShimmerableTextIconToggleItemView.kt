/*
 * Binds a text-and-icon toggle model to a frame that holds a text view and a shimmer layout. Both
 * the frame and the text are marked selected while the model is checked, and the model's three-way
 * state decides whether the toggle can be clicked, whether it fades and whether it shimmers.
 */
package com.calbelor.ui.screen.filters.widget.toggle.item

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import cyvatix.common.ui.widget.shimmer.ShimmerLayout
import com.calbelor.ui.screen.filters.widget.toggle.ToggleItemModel
import com.calbelor.ui.view.recycler.ItemView
import ru.cyvatix.core.R

/**
 * A toggle with an icon and text that shimmers while its state is LOADING; selected while
 * checked, faded while DISABLED.
 */
class ShimmerableTextIconToggleItemView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs), ItemView<ToggleItemModel> {

    override fun bindTo(model: ToggleItemModel) {
        // Throws ClassCastException for any other ToggleItemModel subtype.
        model as ToggleItemModel.ShimmerableTextIconItem
        val textView = findViewById<TextView>(R.id.toggleText)
        textView.text = model.text
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(model.icon, 0, 0, 0)
        isSelected = model.checked
        textView.isSelected = model.checked
        // Only ENABLED makes the toggle clickable. LOADING disables it without fading, while
        // DISABLED also fades it to 0.4.
        val enabled = model.state == ToggleItemModel.ToggleState.ENABLED
        isEnabled = enabled
        alpha = if (model.state == ToggleItemModel.ToggleState.DISABLED) 0.4f else 1f
        findViewById<ShimmerLayout>(R.id.shimmerLayout).setActive(model.state == ToggleItemModel.ToggleState.LOADING)
    }
}
