package com.calbelor.ui.view.hotel

/**
 * What a hotel card shows besides its model: selection, the swipe hint and the photo to open on.
 */
data class HotelListItemViewPayload(
    val isSelected: Boolean,
    val showSwipeHintAnimation: Boolean,
    val photoPosition: Int,
)
