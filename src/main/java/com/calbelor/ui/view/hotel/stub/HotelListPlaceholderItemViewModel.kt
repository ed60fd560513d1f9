package com.calbelor.ui.view.hotel.stub

/**
 * A loading hotel card shown while the results arrive.
 */
object HotelListPlaceholderItemViewModel
