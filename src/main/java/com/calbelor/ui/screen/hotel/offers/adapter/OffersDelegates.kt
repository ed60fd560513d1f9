/*
 * Maps each kind of offers-list item to the custom view that draws it. Each delegate inflates its
 * layout, casts the root to the matching view class and hands it the shared relay, so every row
 * sends its actions into one stream. isForViewType decides which delegate a given item goes to.
 */
package com.calbelor.ui.screen.hotel.offers.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.calbelor.ui.screen.hotel.offers.ListItem
import com.calbelor.ui.screen.hotel.offers.OffersUiAction
import com.calbelor.ui.screen.hotel.offers.view.offer.OfferView
import com.calbelor.ui.screen.hotel.offers.view.room.RoomFooterView
import com.calbelor.ui.screen.hotel.offers.view.room.RoomHeaderView
import com.calbelor.ui.screen.hotel.offers.view.room.ToughRoomFiltersView
import com.calbelor.ui.view.recycler.delegate.BaseAdapterDelegate
import com.jakewharton.rxrelay2.PublishRelay
import ru.cyvatix.core.R

object OffersDelegates {

    class RoomHeaderDelegate(
        val uiActions: PublishRelay<OffersUiAction>
    ) : BaseAdapterDelegate() {

        override fun createView(parent: ViewGroup): View {
            val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                    as LayoutInflater

            // Passing parent with attachToRoot false takes the layout params from parent while
            // leaving the attaching to the list. The cast fails with a ClassCastException if this
            // layout's root is not a RoomHeaderView.
            val view = inflater.inflate(R.layout.hl_item_view_room_header, parent, false)
                as RoomHeaderView
            // The relay is set once per created view rather than per bound item.
            view.uiActions = uiActions
            return view
        }

        /**
         * Matches by type, so any RoomHeaderListItem instance goes to this delegate.
         */
        override fun isForViewType(item: Any): Boolean = item is ListItem.RoomHeaderListItem
    }

    class OfferDelegate(
        val uiActions: PublishRelay<OffersUiAction>
    ) : BaseAdapterDelegate() {

        override fun createView(parent: ViewGroup): View {
            val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                    as LayoutInflater

            val view = inflater.inflate(R.layout.hl_view_offer, parent, false)
                as OfferView
            view.uiActions = uiActions
            return view
        }

        override fun isForViewType(item: Any): Boolean = item is ListItem.OfferListItem
    }

    class RoomFooterDelegate(
        val uiActions: PublishRelay<OffersUiAction>
    ) : BaseAdapterDelegate() {

        override fun createView(parent: ViewGroup): View {
            val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                as LayoutInflater

            val view = inflater.inflate(R.layout.hl_item_view_room_footer, parent, false)
                as RoomFooterView
            view.uiActions = uiActions
            return view
        }

        override fun isForViewType(item: Any): Boolean = item is ListItem.RoomFooterListItem
    }

    class ToughFiltersDelegate(
        val uiActions: PublishRelay<OffersUiAction>
    ) : BaseAdapterDelegate() {

        override fun createView(parent: ViewGroup): View {
            val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                    as LayoutInflater

            val view = inflater.inflate(R.layout.hl_offers_tough_filters, parent, false)
                    as ToughRoomFiltersView

            // Fill the visible height of the list
            val height = parent.height - parent.paddingTop - parent.paddingBottom
            // Example: a 1000px list with 24px top and 16px bottom padding gives a 960px row. The
            // height is read once, when the view is created, so later resizes of the list do not
            // change it.
            view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
            view.uiActions = uiActions

            return view
        }

        /**
         * Uses equality rather than a type check, so only items equal to the ToughFiltersListItem
         * value are handled here.
         */
        override fun isForViewType(item: Any): Boolean = item == ListItem.ToughFiltersListItem
    }
}
