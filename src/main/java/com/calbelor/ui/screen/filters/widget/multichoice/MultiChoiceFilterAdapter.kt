/*
 * Shows a mixed list of checkable items and group entries through two delegates, giving each row a
 * stable id; item clicks go to the relay passed in.
 */
package com.calbelor.ui.screen.filters.widget.multichoice

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.calbelor.ui.screen.filters.widget.multichoice.item.MultiChoiceItemView
import com.jakewharton.rxrelay2.PublishRelay

class MultiChoiceFilterAdapter(itemClickActions: PublishRelay<MultiChoiceItemView.OnItemClick>) :
    ListDelegationAdapter<List<Any>>() {

    init {
        // Set here, before any observer is registered, because RecyclerView rejects changing this
        // afterwards.
        setHasStableIds(true)

        delegatesManager
            .addDelegate(MultiChoiceFilterDelegate.MultiChoiceFilterItemDelegate(itemClickActions))
            .addDelegate(MultiChoiceFilterDelegate.MultiChoiceFilterGroupDelegate())

        items = emptyList()
        notifyDataSetChanged()
    }

    override fun getItemId(position: Int): Long {
        val item = items[position]
        // Counts earlier entries that are the same object, such as the single Group. For example,
        // the third Group gets repeat 2 and id (2 shl 32) plus its hash.
        val repeats = (0 until position).count { items[it] === item }
        return (repeats.toLong() shl 32) + item.hashCode().toLong()
    }
}
