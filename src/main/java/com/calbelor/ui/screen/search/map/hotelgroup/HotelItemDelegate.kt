/*
 * Creates the hotel cards for the group list. Each card sends its events into the owning
 * HotelGroupView's relay, which the view later filters into ViewActions.
 */
package com.calbelor.ui.screen.search.map.hotelgroup

import android.view.ViewGroup
import com.calbelor.ui.view.hotel.HotelListItemDelegate
import com.calbelor.ui.view.hotel.item.HotelListItemView
import com.calbelor.ui.view.image.ImageRecyclerView
import com.jakewharton.rxrelay2.PublishRelay
import ru.cyvatix.core.R

class HotelItemDelegate(
    private val groupView: HotelGroupView,
    relay: PublishRelay<Any>
) : HotelListItemDelegate(relay) {

    override fun createView(parent: ViewGroup): HotelListItemDelegate.HotelListCardView =
        HotelListItemView.create(parent, groupView.viewActionsStream, null).apply {
            // With nested scrolling off, the photo pager does not pass its scrolls on to the
            // enclosing list.
            findViewById<ImageRecyclerView>(R.id.photosViewPager).isNestedScrollingEnabled = false
        }
}
