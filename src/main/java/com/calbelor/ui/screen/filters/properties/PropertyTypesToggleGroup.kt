/*
 * Toggle group for property types that registers exactly one delegate, so it renders the
 * ShimmerableTextIconItem models that PropertyTypesFilterView passes to setItems.
 */
package com.calbelor.ui.screen.filters.properties

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import com.calbelor.ui.screen.filters.widget.toggle.ShimmerableTextIconToggleItemDelegate
import com.calbelor.ui.screen.filters.widget.toggle.ToggleGroup
import com.calbelor.ui.screen.filters.widget.toggle.ToggleItemDelegate
import com.calbelor.ui.screen.filters.widget.toggle.ToggleItemModel

class PropertyTypesToggleGroup(context: Context, attrs: AttributeSet?) : ToggleGroup(context, attrs, 0) {

    /**
     * Must be assigned before createDelegates runs, and that one animator is shared by the
     * delegate for its shimmer.
     */
    lateinit var valueAnimator: ValueAnimator

    override fun createDelegates(): List<ToggleItemDelegate<out ToggleItemModel, *>> =
        listOf(
            ShimmerableTextIconToggleItemDelegate(valueAnimator)
        )
}
