/*
 * Carries a discount percentage together with the pre-discount price as display-ready text.
 */
package com.calbelor.ui.screen.hotel.offers.view.offer

data class DiscountViewModel(
    val discountPct: Int,
    val priceBeforeDiscount: String,
)
