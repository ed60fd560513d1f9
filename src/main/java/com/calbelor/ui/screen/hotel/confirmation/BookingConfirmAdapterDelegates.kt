/*
 * Maps each booking confirmation view model type to a row view. Every delegate tests the item with
 * an is check in isForViewType. When it matches, the delegate inflates its own layout and casts
 * the root to the matching custom view, so a layout whose root is another class fails with a
 * ClassCastException. The hotel info, offer and price details delegates also hand their
 * PublishRelay to each view they create. The dates, excluded taxes and free cancel delegates pass
 * no relay from here.
 */
package com.calbelor.ui.screen.hotel.confirmation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.calbelor.ui.screen.hotel.confirmation.view.BookingConfirmDatesView
import com.calbelor.ui.screen.hotel.confirmation.view.BookingConfirmExcludedTaxesView
import com.calbelor.ui.screen.hotel.confirmation.view.BookingConfirmFreeCancelView
import com.calbelor.ui.screen.hotel.confirmation.view.BookingConfirmHotelInfoView
import com.calbelor.ui.screen.hotel.confirmation.view.BookingConfirmOfferView
import com.calbelor.ui.screen.hotel.confirmation.view.BookingConfirmPriceDetailsView
import com.calbelor.ui.view.recycler.delegate.BaseAdapterDelegate
import com.jakewharton.rxrelay2.PublishRelay

import ru.cyvatix.core.R

object BookingConfirmAdapterDelegates {

    class DatesDelegate : BaseAdapterDelegate() {
        /**
         * Because this is an is check, subclasses of DatesViewModel match this delegate too.
         */
        override fun isForViewType(item: Any): Boolean = item is BookingConfirmViewModel.DatesViewModel

        override fun createView(parent: ViewGroup): View {
            val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // attachToRoot is false because RecyclerView adds the row itself; the parent only
            // supplies layout params. With true, inflate would return the parent, and the cast
            // below would fail.
            return inflater.inflate(
                R.layout.hl_booking_confirm_dates_view,
                parent,
                false,
            ) as BookingConfirmDatesView
        }
    }

    class ExcludedTaxesDelegate : BaseAdapterDelegate() {
        /**
         * The fragment leaves the Empty excluded taxes model out of the list, so only other
         * subtypes reach this delegate.
         */
        override fun isForViewType(item: Any): Boolean = item is BookingConfirmViewModel.ExcludedTaxesViewModel

        override fun createView(parent: ViewGroup): View {
            val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            return inflater.inflate(
                R.layout.hl_booking_confirm_excluded_taxes_view,
                parent,
                false,
            ) as BookingConfirmExcludedTaxesView
        }
    }

    class FreeCancelDelegate : BaseAdapterDelegate() {
        /**
         * The fragment adds free cancel models only when they are Content, so only those arrive
         * here.
         */
        override fun isForViewType(item: Any): Boolean = item is BookingConfirmViewModel.FreeCancelViewModel

        override fun createView(parent: ViewGroup): View {
            val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            return inflater.inflate(
                R.layout.hl_booking_confirm_free_cancel_view,
                parent,
                false,
            ) as BookingConfirmFreeCancelView
        }
    }

    /**
     * The relay is held in a val, so every row this delegate inflates gets the same instance.
     */
    class HotelInfoDelegate(val viewActions: PublishRelay<BookingConfirmView.Action>) : BaseAdapterDelegate() {
        override fun isForViewType(item: Any): Boolean = item is BookingConfirmViewModel.HotelInfoViewModel

        override fun createView(parent: ViewGroup): View {
            val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view = inflater.inflate(
                R.layout.hl_booking_confirm_hotel_info_view,
                parent,
                false,
            ) as BookingConfirmHotelInfoView
            // Set right after inflation, so each new hotel info view holds the relay owned by the
            // fragment.
            view.viewActions = viewActions
            return view
        }
    }

    class OfferDelegate(val viewActions: PublishRelay<BookingConfirmView.Action>) : BaseAdapterDelegate() {
        override fun isForViewType(item: Any): Boolean = item is BookingConfirmViewModel.OfferViewModel

        override fun createView(parent: ViewGroup): View {
            val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view = inflater.inflate(
                R.layout.hl_booking_confirm_offer_view,
                parent,
                false,
            ) as BookingConfirmOfferView
            // Same wiring as the hotel info row: offer views send their actions into the
            // fragment's relay.
            view.viewActions = viewActions
            return view
        }
    }

    class PriceDetailsDelegate(val viewActions: PublishRelay<BookingConfirmView.Action>) : BaseAdapterDelegate() {
        override fun isForViewType(item: Any): Boolean = item is BookingConfirmViewModel.PriceDetailsViewModel

        override fun createView(parent: ViewGroup): View {
            val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view = inflater.inflate(
                R.layout.hl_booking_confirm_price_details_view,
                parent,
                false,
            ) as BookingConfirmPriceDetailsView
            // Price details views get the same relay, so their actions reach the same subscribers
            // as the other rows.
            view.viewActions = viewActions
            return view
        }
    }
}
