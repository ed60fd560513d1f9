/*
 * Moves the hotel list's single-selection highlight when a hotel row is clicked. Only Clicked
 * actions are handled, and any other event is ignored.
 */
package com.calbelor.ui.view.hotel

import io.reactivex.functions.Consumer

internal class HotelListUiActionConsumer(
    private val adapter: SimpleHotelListAdapter,
) : Consumer<Any> {

    override fun accept(event: Any) {
        when (event) {
            is HotelListItemViewAction.Clicked -> {
                // Refresh the previously selected item, then mark the clicked one as selected
                val hotelId = event.model.hotel.hotel.id
                // If the clicked hotel is no longer among the adapter items, nothing changes.
                // Otherwise the old row is flagged, the stored id is replaced, and then the new
                // row is flagged, so both rows rebind against the new selected id.
                adapter.indexOf(hotelId)?.let {
                    adapter.hotelListItemDelegate.selectedHotelId?.let { i ->
                        adapter.indexOf(i)
                            ?.run(adapter::notifyItemChanged)
                    }
                    adapter.hotelListItemDelegate.selectedHotelId = hotelId
                    adapter.notifyItemChanged(it)
                }
            }
        }
    }
}
