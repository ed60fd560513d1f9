/*
 * Serializable baggage kinds, encoded by kotlinx under their constant names as written.
 */
package cyvatix.flights.booking.assisted.domain.model

import kotlinx.serialization.Serializable

@Serializable
enum class BaggageType {
    CARRY_ON_BAGGAGE,
    CHECKED_BAGGAGE
}
