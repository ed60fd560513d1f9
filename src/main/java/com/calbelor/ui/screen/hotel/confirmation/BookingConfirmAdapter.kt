/*
 * Builds the booking confirmation list: six delegates are registered, each claiming items of one
 * view model type. The hotel info, offer and price details delegates also get the shared relay, so
 * their rows can send view actions.
 */
package com.calbelor.ui.screen.hotel.confirmation

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.jakewharton.rxrelay2.PublishRelay

class BookingConfirmAdapter(
    viewActionsRelay: PublishRelay<BookingConfirmView.Action>
) : ListDelegationAdapter<List<Any>>() {

    /**
     * Item ids are positions, so the row at index 3 has id 3 whatever it shows.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    init {
        delegatesManager.addDelegate(BookingConfirmAdapterDelegates.HotelInfoDelegate(viewActionsRelay))
        delegatesManager.addDelegate(BookingConfirmAdapterDelegates.OfferDelegate(viewActionsRelay))
        delegatesManager.addDelegate(BookingConfirmAdapterDelegates.PriceDetailsDelegate(viewActionsRelay))
        delegatesManager.addDelegate(BookingConfirmAdapterDelegates.ExcludedTaxesDelegate())
        delegatesManager.addDelegate(BookingConfirmAdapterDelegates.DatesDelegate())
        delegatesManager.addDelegate(BookingConfirmAdapterDelegates.FreeCancelDelegate())
        setHasStableIds(true)
    }
}
