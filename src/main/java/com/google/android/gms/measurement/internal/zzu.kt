/*
 * Lets Java callers check a review gate through one static method that uses the isBooking
 * property.
 */
package com.google.android.gms.measurement.internal

import com.calbelor.api.model.HotelReview

object zzu {

    @JvmStatic
    fun isBooking(gate: HotelReview.Gate): Boolean = gate.isBooking
}
