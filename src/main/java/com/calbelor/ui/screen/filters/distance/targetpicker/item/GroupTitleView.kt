/*
 * Row view for a section header in the picker list, showing the GroupTitle model's text as is,
 * with no click handling and no action relay.
 */
package com.calbelor.ui.screen.filters.distance.targetpicker.item

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.work.R
import com.calbelor.ui.screen.filters.distance.targetpicker.DistanceTargetPickerItemModel
import com.calbelor.ui.view.recycler.ItemView

class GroupTitleView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs),
    ItemView<DistanceTargetPickerItemModel.GroupTitle> {

    override fun bindTo(model: DistanceTargetPickerItemModel.GroupTitle) {
        // The text is taken directly from the model, with no resource lookup or formatting.
        findViewById<TextView>(R.id.title).text = model.title
    }

    override fun bindTo(model: DistanceTargetPickerItemModel.GroupTitle, payloads: List<Any>) {
        super.bindTo(model, payloads)
    }
}
