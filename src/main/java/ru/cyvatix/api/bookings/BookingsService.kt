package ru.cyvatix.api.bookings

/**
 * The user's bookings in the personal account. The app holds the service for its bookings
 * repositories; it has no calls of its own yet.
 */
interface BookingsService
