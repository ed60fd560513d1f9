package cyvatix.flights.booking.assisted.domain.model

import kotlinx.serialization.Serializable

/**
 * Holds no fields of its own and only groups nested serializable models such as TariffFeatures
 * under one name.
 */
@Serializable
class AssistedBookingInitData {
    // Baggage statuses, feature statuses and any other tariff options.
    @Serializable
    class TariffFeatures(
        val baggage: TariffBaggageStatus,
        val handbags: TariffBaggageStatus,
        val changing: TariffFeatureStatus,
        val chooseSeats: TariffFeatureStatus,
        val discountForChildrenWithParents: TariffFeatureStatus,
        val miles: TariffFeatureStatus,
        val refund: TariffFeatureStatus,
        val upgrade: TariffFeatureStatus,
        val other: List<String>,

    )
}
