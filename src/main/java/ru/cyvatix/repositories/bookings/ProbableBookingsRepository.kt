package ru.cyvatix.repositories.bookings

import ru.cyvatix.api.bookings.BookingsService

/**
 * Bookings the user probably made: tickets they went to buy at an agency.
 */
class ProbableBookingsRepository(private val bookingsService: BookingsService)
