/*
 * Hotel list adapter that routes items to one hotel delegate and exposes clicks through a shared
 * relay. bindTo swaps the item list and lets DiffUtil dispatch only the rows that were added,
 * removed, moved or changed. Rows are matched by hotel id, and that same id backs the stable item
 * ids and the index lookup used for selection.
 */
package com.calbelor.ui.view.hotel

import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.jakewharton.rxrelay2.PublishRelay

internal open class SimpleHotelListAdapter : ListDelegationAdapter<List<Any>>() {

    val uiActions = PublishRelay.create<Any>()
    /**
     * Created through the open factory so that subclasses can supply their own delegate. It
     * receives uiActions, which is why that field is declared first.
     */
    val hotelListItemDelegate = createHotelItemDelegate()

    init {
        delegatesManager.addDelegate(hotelListItemDelegate)
        setHasStableIds(true)
        items = emptyList<Any>()
    }

    fun bindTo(data: List<HotelListItemViewModel>) {
        // The cast assumes every current item is a hotel view model; the initial empty list passes
        // trivially.
        @Suppress("UNCHECKED_CAST")
        val oldItems = items as List<HotelListItemViewModel>
        items = data

        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                oldItems[oldItemPosition] == data[newItemPosition]

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                oldItems[oldItemPosition].hotel.hotel.id == data[newItemPosition].hotel.hotel.id

            override fun getNewListSize(): Int = data.size

            override fun getOldListSize(): Int = oldItems.size

        }).dispatchUpdatesTo(this)
    }

    /**
     * Returns null instead of -1 when no hotel item has that id; non-hotel items never match.
     */
    fun indexOf(hotelId: Int): Int? =
        items.indexOfFirst { (it as? HotelListItemViewModel)?.hotel?.hotel?.id == hotelId }.takeIf { it != -1 }

    open fun createHotelItemDelegate(): HotelListItemDelegate =
        HotelListItemDelegate(uiActions)

    override fun getItemCount(): Int = items.size

    /**
     * Stable ids require unique hotel ids; any non-hotel item throws here.
     */
    override fun getItemId(position: Int): Long =
        when (val hotel = items[position]) {
            is HotelListItemViewModel -> hotel.hotel.hotel.id.toLong()
            else ->
                throw IllegalArgumentException("Unsupported model type: ${hotel.javaClass.simpleName}")
        }
}
