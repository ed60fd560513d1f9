package com.calbelor.ui.screen.hotel.offers.filters

/**
 * The meal and payment toggles of the offers filter sheet.
 */
data class OffersMealsPaymentFilterViewModel(
    val items: List<Item>
) {
    data class Item(
        val key: String,
        val title: String,
        val checked: Boolean
    )
}
