package com.google.android.gms.measurement.internal

import com.calbelor.api.model.HotelReview

// Review gate helpers of the app; the measurement library has none of these.

/**
 * True for reviews that come from Booking.com.
 */
val HotelReview.Gate.isBooking: Boolean
    get() = name?.contains("booking", ignoreCase = true) == true
