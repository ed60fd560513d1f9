/*
 * Supplies a text-view row, built from a context and optional XML attributes, that the item-view
 * contract can bind to a group-title item of the destination picker adapter; binding leaves the
 * view unchanged.
 */
package com.calbelor.ui.screen.searchform.nested.destination.item

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.calbelor.ui.screen.searchform.nested.destination.DestinationPickerAdapter
import com.calbelor.ui.view.recycler.ItemView

internal class GroupTitleItemView(context: Context,
                                  attrs: AttributeSet?) : AppCompatTextView(context, attrs), ItemView<DestinationPickerAdapter.Item.GroupTitleItem> {

    override fun bindTo(model: DestinationPickerAdapter.Item.GroupTitleItem) {
    }
}
