/*
 * Serializable error body whose one field, message, must be present when decoding.
 */
package cyvatix.flights.booking.assisted.data.api.model

import kotlinx.serialization.Serializable

@Serializable
data class ApiErrorDto(
  val message: String,
)
