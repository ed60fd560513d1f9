package com.calbelor.ui.screen.hotel.analytics

/**
 * Which control of the hotel screen an offer was chosen with.
 */
enum class SelectSource { BOTTOM_BUTTON, RATES, REVIEW }
