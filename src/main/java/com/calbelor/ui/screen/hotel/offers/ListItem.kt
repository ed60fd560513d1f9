package com.calbelor.ui.screen.hotel.offers

import com.calbelor.ui.screen.hotel.offers.view.offer.OfferModel
import com.calbelor.ui.screen.hotel.offers.view.room.RoomViewModel

/**
 * Rows of the offers list: for each room a header, its offers and a footer; ToughFiltersListItem
 * when the filters leave no offer.
 */
sealed class ListItem {
    data class RoomHeaderListItem(val room: RoomViewModel) : ListItem()
    data class OfferListItem(val offerModel: OfferModel) : ListItem()
    data class RoomFooterListItem(val room: RoomViewModel) : ListItem()
    object ToughFiltersListItem : ListItem()
}
