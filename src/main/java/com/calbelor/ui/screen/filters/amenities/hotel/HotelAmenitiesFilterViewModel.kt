/*
 * Immutable snapshot of the hotel amenities filter: checkbox items, each with a key, title and
 * checked flag, plus an enabled or disabled state.
 */
package com.calbelor.ui.screen.filters.amenities.hotel

data class HotelAmenitiesFilterViewModel(
    val items: List<Item>,
    val state: State,
) {

    data class Item(
        val key: String,
        val title: String,
        val checked: Boolean,
    )

    enum class State {
        DISABLED, ENABLED
    }
}
