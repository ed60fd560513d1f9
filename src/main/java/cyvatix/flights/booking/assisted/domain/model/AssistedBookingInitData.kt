package cyvatix.flights.booking.assisted.domain.model

import kotlinx.serialization.Serializable

/**
 * With no defaults, decoding fails if any of these keys is absent.
 */
@Serializable
data class AssistedBookingInitData(
  val airlines: Map<String, Airline>,
  val airports: Map<String, Airport>,
  val passengersCount: PassengersCount,
  val tariffs: List<Tariff>,
  val ticket: Ticket,
  val gateInfo: GateInfo,
  val additionalFeatures: AdditionalFeatures,
  val clickId: String,
  val orderId: String,
) {
  /**
   * Nullable fields still lack defaults, so their keys stay required under default settings,
   * though null is accepted.
   */
  @Serializable
  data class Airline(
    val id: Int?,
    val name: String,
    val lowCost: Boolean?,
  )

  @Serializable
  data class Airport(
    val name: String,
    val city: String,
    val country: String,
    val countryCode: String,
    val cases: Map<String, String>?,
  )

}
