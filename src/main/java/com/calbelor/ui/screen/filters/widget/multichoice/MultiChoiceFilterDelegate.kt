/*
 * Holds the two adapter delegates that pick and inflate a row view for each list entry. Item
 * models get a MultiChoiceItemView wired to the shared click relay, and the Group object gets a
 * GroupItemView. Each delegate claims entries by type in isForViewType, so the two never match the
 * same entry.
 */
package com.calbelor.ui.screen.filters.widget.multichoice

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.calbelor.ui.screen.filters.widget.multichoice.item.GroupItemView
import com.calbelor.ui.screen.filters.widget.multichoice.item.MultiChoiceItemView
import com.calbelor.ui.view.recycler.delegate.BaseAdapterDelegate
import com.jakewharton.rxrelay2.PublishRelay
import ru.cyvatix.core.R

object MultiChoiceFilterDelegate {

    class MultiChoiceFilterItemDelegate(val viewActions: PublishRelay<MultiChoiceItemView.OnItemClick>) : BaseAdapterDelegate() {

        override fun createView(parent: ViewGroup): MultiChoiceItemView {
            val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // The layout's root must be a MultiChoiceItemView or this cast throws. Every inflated
            // row gets the same relay, so all row clicks arrive on one stream.
            return (inflater.inflate(R.layout.hl_item_filter_multi_choice, parent, false) as MultiChoiceItemView)
                .apply { this.viewActions = this@MultiChoiceFilterItemDelegate.viewActions }
        }

        override fun isForViewType(item: Any): Boolean {
            return item is MultiChoiceFilterModel.Item
        }
    }

    class MultiChoiceFilterGroupDelegate : BaseAdapterDelegate() {

        override fun createView(parent: ViewGroup): GroupItemView {
            val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            return inflater.inflate(R.layout.hl_item_multi_choice_group, parent, false) as GroupItemView
        }

        override fun isForViewType(item: Any): Boolean {
            return item is MultiChoiceFilterModel.Group
        }
    }
}
