/*
 * Specializes ToggleGroup for star ratings by supplying StarsToggleItemDelegate as its single
 * delegate; StarRatingFilterView fills it through setItems and reads clicks from its
 * togglesStream.
 */
package com.calbelor.ui.screen.filters.stars

import android.content.Context
import android.util.AttributeSet
import com.calbelor.ui.screen.filters.widget.toggle.StarsToggleItemDelegate
import com.calbelor.ui.screen.filters.widget.toggle.ToggleGroup
import com.calbelor.ui.screen.filters.widget.toggle.ToggleItemDelegate
import com.calbelor.ui.screen.filters.widget.toggle.ToggleItemModel

class StarRatingToggleGroup(
  context: Context,
  attrs: AttributeSet?
) : ToggleGroup(context, attrs, 0) {

  override fun createDelegates(): List<ToggleItemDelegate<out ToggleItemModel, *>> =
    listOf(StarsToggleItemDelegate())
}
