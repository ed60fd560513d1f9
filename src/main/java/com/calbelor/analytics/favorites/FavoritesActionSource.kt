package com.calbelor.analytics.favorites

/**
 * The screen a hotel was added to or removed from the favorites on.
 */
enum class FavoritesActionSource {
    LIST, FAVORITES, HOTEL;

    companion object {
        /** The results list. */
        val RESULTS = LIST
    }
}
