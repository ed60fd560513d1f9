package com.calbelor.ui.screen.search.map.hotelgroup

import com.calbelor.ui.view.hotel.HotelListItemViewModel
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

/**
 * The hotel cards of a map hotel group; card actions go to the group view's stream.
 */
class HotelGroupAdapter(groupView: HotelGroupView) : ListDelegationAdapter<List<Any>>() {

    init {
        delegatesManager.addDelegate(HotelItemDelegate(groupView, groupView.viewActionsStream))
    }

    fun bindTo(items: List<HotelListItemViewModel>) {
        this.items = items
        notifyDataSetChanged()
    }
}
