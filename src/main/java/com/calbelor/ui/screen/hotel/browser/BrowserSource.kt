package com.calbelor.ui.screen.hotel.browser

/**
 * Where on the hotel screen the booking page was opened from.
 */
enum class BrowserSource { BEST_OFFER, RATES, REVIEW }
