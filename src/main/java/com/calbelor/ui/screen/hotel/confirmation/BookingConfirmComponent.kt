/*
 * Declares what the booking confirmation screen takes from its dependency graph, a presenter and a
 * router, and a builder that takes a module carrying the initial booking data.
 */
package com.calbelor.ui.screen.hotel.confirmation

import com.calbelor.ui.screen.hotel.HotelScreenRouter

interface BookingConfirmComponent {

    fun presenter(): BookingConfirmPresenter
    fun router(): HotelScreenRouter

    class BookingConfirmModule(
        @JvmField val bookingConfirmData: BookingConfirmInitialData,
    )

    interface Builder {
        fun bookingConfirmModule(bookingConfirmModule: BookingConfirmModule): Builder
        fun build(): BookingConfirmComponent
    }
}
