package com.calbelor.ui.screen.hotel.analytics

/**
 * How the user got to the rooms of the hotel screen: SCROLL is the floating button.
 */
enum class RoomSelectReferrer {
    SCROLL, SCROLL_ON_OPEN;

    companion object {
        val FLOATING_BUTTON = SCROLL
    }
}
