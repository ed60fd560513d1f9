/*
 * Renders a mixed list of room headers, offers, room footers and a tough-filters row through four
 * delegates that all share the given relay.
 */
package com.calbelor.ui.screen.hotel.offers.adapter

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.calbelor.ui.screen.hotel.offers.OffersUiAction
import com.jakewharton.rxrelay2.PublishRelay

class OffersAdapter(relay: PublishRelay<OffersUiAction>) : ListDelegationAdapter<List<Any>>() {

    init {
        delegatesManager.addDelegate(OffersDelegates.RoomHeaderDelegate(relay))
        delegatesManager.addDelegate(OffersDelegates.OfferDelegate(relay))
        delegatesManager.addDelegate(OffersDelegates.RoomFooterDelegate(relay))
        delegatesManager.addDelegate(OffersDelegates.ToughFiltersDelegate(relay))
    }

    /**
     * Reports zero rows while no list has been assigned to items.
     */
    override fun getItemCount(): Int = items?.size ?: 0
}
