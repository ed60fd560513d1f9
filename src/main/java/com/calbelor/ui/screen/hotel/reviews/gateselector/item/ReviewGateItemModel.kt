/*
 * Pairs one gate with whether its row shows as selected.
 */
package com.calbelor.ui.screen.hotel.reviews.gateselector.item

import com.calbelor.api.model.HotelReview

data class ReviewGateItemModel(
    val gate: HotelReview.Gate,
    val checked: Boolean
)
