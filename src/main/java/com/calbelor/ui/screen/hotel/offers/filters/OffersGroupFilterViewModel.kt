package com.calbelor.ui.screen.hotel.offers.filters

/**
 * The segments of the offers grouping control (by room, by agency, by price).
 */
data class OffersGroupFilterViewModel(
    val items: List<Item>
) {
    data class Item(
        val key: String,
        val title: String,
        val checked: Boolean
    )
}
