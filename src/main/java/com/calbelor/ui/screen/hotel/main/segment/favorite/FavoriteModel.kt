package com.calbelor.ui.screen.hotel.main.segment.favorite

/**
 * Whether the hotel of the screen is in the favorites.
 */
data class FavoriteModel(val isInFavorites: Boolean)
