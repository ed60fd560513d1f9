package com.calbelor.ui.screen.filters.widget.toggle

import android.view.View
import android.view.ViewGroup

/**
 * Makes the views of one kind of toggle for a ToggleGroup.
 */
abstract class ToggleItemDelegate<M : ToggleItemModel, V : View> {

    abstract fun isViewForModel(item: ToggleItemModel): Boolean

    abstract fun createView(group: ViewGroup): V
}
