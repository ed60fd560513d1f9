package ru.cyvatix.repositories.bookings

import ru.cyvatix.api.bookings.BookingsService
import ru.cyvatix.db.bookings.BookingDao

/**
 * The user's bookings: those stored on the device and those of the personal account.
 */
class BookingsRepository(
    private val bookingDao: BookingDao,
    private val bookingsService: BookingsService
)
