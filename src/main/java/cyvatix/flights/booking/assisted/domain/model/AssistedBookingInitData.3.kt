package cyvatix.flights.booking.assisted.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class AssistedBookingInitData(
    val fareFamilyKey: String,
    val tariffFeatures: TariffFeatures,
    val tariffPayment: TariffPassengersPaymentInfo,
) {

    /**
     * The cost of the tariff, broken down by the number of passengers of different ages in the order.
     */
    @Serializable
    data class TariffPassengersPaymentInfo(
        val adults: TariffPaymentInfoDetail?,
        val children: TariffPaymentInfoDetail?,
        val infants: TariffPaymentInfoDetail?,
    )

    /**
     * The cost of the tariff for the number of passengers of a specific age in the order.
     */
    @Serializable
    data class TariffPaymentInfoDetail(
        val baseAmount: Double,
        val taxesAmount: Double,
        val totalAmount: Double,
    )

    /**
     * Each status may be null, but other has no default and must be present when decoding; an
     * empty list is accepted.
     */
    @Serializable
    data class TariffFeatures(
        val baggage: TariffBaggageStatus?,
        val handbags: TariffBaggageStatus?,
        val changing: TariffFeatureStatus?,
        val chooseSeats: TariffFeatureStatus?,
        val discountForChildrenWithParents: TariffFeatureStatus?,
        val miles: TariffFeatureStatus?,
        val refund: TariffFeatureStatus?,
        val upgrade: TariffFeatureStatus?,
        val other: List<String>,
    )

}
