/*
 * Row view for a group entry in the multi-choice filter list; it satisfies the item binding
 * contract but ignores the bound group model entirely.
 */
package com.calbelor.ui.screen.filters.widget.multichoice.item

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.calbelor.ui.screen.filters.widget.multichoice.MultiChoiceFilterModel
import com.calbelor.ui.view.recycler.ItemView

class GroupItemView(context: Context, attrs: AttributeSet?) : View(context, attrs), ItemView<MultiChoiceFilterModel.Group> {
    override fun bindTo(model: MultiChoiceFilterModel.Group) = Unit
}
