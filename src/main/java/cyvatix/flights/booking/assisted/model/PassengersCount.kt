/*
 * Holds separate integer counts of adults, children and infants.
 */
package cyvatix.flights.booking.assisted.model

data class PassengersCount(val adults: Int, val children: Int, val infants: Int)
