package cyvatix.flights.booking.assisted.domain.model

import kotlinx.serialization.Serializable

/**
 * Has no properties of its own, so it serializes as an empty structure; the nested TariffFeatures
 * has its own serializer.
 */
@Serializable
public class AssistedBookingInitData {

  // Two baggage statuses, six feature statuses and a list of strings, in serialized element order.
  @Serializable
  public data class TariffFeatures(
    val baggageStatus1: TariffBaggageStatus,
    val baggageStatus2: TariffBaggageStatus,
    val featureStatus1: TariffFeatureStatus,
    val featureStatus2: TariffFeatureStatus,
    val featureStatus3: TariffFeatureStatus,
    val featureStatus4: TariffFeatureStatus,
    val featureStatus5: TariffFeatureStatus,
    val featureStatus6: TariffFeatureStatus,
    val notes: List<String>
  )
}
