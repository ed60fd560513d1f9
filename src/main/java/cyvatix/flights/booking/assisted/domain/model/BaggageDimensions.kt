/*
 * Models baggage dimensions as a serializable sealed choice: either one total-size number or three
 * separate size numbers.
 */
package cyvatix.flights.booking.assisted.domain.model

import kotlinx.serialization.Serializable

@Serializable
sealed class BaggageDimensions {
  @Serializable
  data class TotalDimensions(
    val totalDimensions: Int,
  ) : BaggageDimensions()

  @Serializable
  data class MultipleDimensions(
    val multipleDimensions: Triple<Int, Int, Int>,
  ) : BaggageDimensions()
}
