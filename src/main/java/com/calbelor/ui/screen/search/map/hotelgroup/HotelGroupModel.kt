/*
 * Defines the hotel group screen's state and user actions. ViewModel carries the list items to
 * display. ViewAction subclasses describe close, click, like, favorites removal, interaction and
 * scroll events.
 */
package com.calbelor.ui.screen.search.map.hotelgroup

import com.calbelor.sdk.model.GodHotel
import com.calbelor.ui.view.hotel.HotelListItemViewModel

object HotelGroupModel {

    data class ViewModel(val items: List<HotelListItemViewModel>)

    sealed class ViewAction {
        object OnCloseButtonClicked : ViewAction()
        /**
         * Click and interaction actions also carry the page the user was on.
         */
        data class OnItemClicked(
            val item: HotelListItemViewModel,
            val page: Int
        ) : ViewAction()

        data class OnLikeClicked(val item: HotelListItemViewModel) : ViewAction()
        data class OnRemoveFromFavoritesConfirm(val item: HotelListItemViewModel) : ViewAction()
        data class OnInteractionHappened(
            val item: HotelListItemViewModel,
            val page: Int
        ) : ViewAction()

        /**
         * Each pair holds an adapter position and the hotel at it, as built by HotelGroupView's
         * scroll listener.
         */
        data class OnListScrolled(
            val impressions: List<Pair<Int, GodHotel>>
        ) : ViewAction()
    }
}
