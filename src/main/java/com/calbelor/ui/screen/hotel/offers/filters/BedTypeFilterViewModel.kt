/*
 * Immutable list of bed-type filter options, each with key, title and check state.
 */
package com.calbelor.ui.screen.hotel.offers.filters

data class BedTypeFilterViewModel(
    val items: List<Item>
) {

    data class Item(
        val key: String,
        val title: String,
        val checked: Boolean
    )
}
