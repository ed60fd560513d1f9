/*
 * Creates views for ShimmerableTextIconItem models only. It inflates the shimmerable toggle layout
 * and hands that layout's ShimmerLayout the animator given to the constructor, so every view this
 * delegate creates shares one ValueAnimator instance.
 */
package com.calbelor.ui.screen.filters.widget.toggle

import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cyvatix.common.ui.widget.shimmer.ShimmerLayout
import com.calbelor.ui.screen.filters.widget.toggle.item.ShimmerableTextIconToggleItemView
import ru.cyvatix.core.R

class ShimmerableTextIconToggleItemDelegate(
    val animator: ValueAnimator
) : ToggleItemDelegate<ToggleItemModel, View>() {

    override fun isViewForModel(item: ToggleItemModel): Boolean = item is ToggleItemModel.ShimmerableTextIconItem

    override fun createView(group: ViewGroup): View {
        val inflater = group.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        return (inflater.inflate(
            R.layout.hl_view_toggle_shimmerable,
            group,
            false
        ) as ShimmerableTextIconToggleItemView).apply {
            // The layout must contain this id. The animator is attached before the view is
            // returned, so it is already in place when ToggleGroup adds the view.
            findViewById<ShimmerLayout>(R.id.shimmerLayout).setValueAnimator(animator)
        }
    }
}
