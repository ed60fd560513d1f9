package com.calbelor.ui.screen.hotel.main

/**
 * Screen-level actions of the hotel screen, sent by its app bar, dialogs and error view.
 */
sealed class HotelScreenActions {
    object OnCloseClick : HotelScreenActions()
    object OnCloseWithBackPressed : HotelScreenActions()
    object OnFavoriteClick : HotelScreenActions()
    object OnRemoveFromFavoritesConfirm : HotelScreenActions()
    object OnRetryAfterError : HotelScreenActions()
    object OnShareClick : HotelScreenActions()

    companion object {
        /** The favorites dialog's remove button confirms the removal. */
        val OnDeleteFavorites = OnRemoveFromFavoritesConfirm
    }
}
