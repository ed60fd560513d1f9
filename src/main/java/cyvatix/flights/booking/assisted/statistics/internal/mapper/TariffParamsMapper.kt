/*
 * Maps a domain tariff to the statistics TariffParams, which TariffChangeSubmitEvent encodes to
 * JSON. The id, name, link and code are copied. Six features become keyed entries through
 * TariffFeatureValueDto, and baggage and hand baggage allowances are flattened to short strings by
 * asString.
 */
package cyvatix.flights.booking.assisted.statistics.internal.mapper

import cyvatix.flights.booking.assisted.domain.model.AssistedBookingInitData
import cyvatix.flights.booking.assisted.domain.model.BaggageDimensions
import cyvatix.flights.booking.assisted.statistics.internal.model.TariffParams

/**
 * The feature keys are fixed strings, kept in this exact spelling, that reach the analytics
 * payload as they are. Renaming one changes what analytics receives.
 */
internal fun TariffParams(tariff: AssistedBookingInitData.Tariff): TariffParams {
    return TariffParams(
        id = tariff.id,
        name = tariff.name,
        link = tariff.link,
        tariffCode = tariff.tariffCode,
        features = TariffParams.TariffFeatures(
            features = listOf(
                TariffFeatureValueDto("changing", tariff.features.changing),
                TariffFeatureValueDto("can_choose_seats", tariff.features.chooseSeats),
                TariffFeatureValueDto("discont_for_childrens_with_parents", tariff.features.discountForChildrenWithParents),
                TariffFeatureValueDto("miles", tariff.features.miles),
                TariffFeatureValueDto("refund", tariff.features.refund),
                TariffFeatureValueDto("upgrade", tariff.features.upgrade),
            ),
            other = tariff.features.other,
            baggage = tariff.features.baggage.asString(),
            handbags = tariff.features.handbags.asString(),
        ),
    )
}

/**
 * An Allowed status with no value reports ALLOWED. An Allowed status with a value reports VALUE
 * and also puts that value into extra. Every other status maps to its same-named constant and
 * leaves extra null.
 */
internal fun TariffFeatureValueDto(
    key: String,
    feature: AssistedBookingInitData.TariffFeatureStatus
): TariffParams.TariffFeatureValue {
    return TariffParams.TariffFeatureValue(
        feature = key,
        value = when (feature) {
            is AssistedBookingInitData.TariffFeatureStatus.Allowed -> when (feature.value) {
                null -> TariffParams.TariffFeatureStatus.ALLOWED
                else -> TariffParams.TariffFeatureStatus.VALUE
            }

            AssistedBookingInitData.TariffFeatureStatus.NotAllowed -> TariffParams.TariffFeatureStatus.NOT_ALLOWED
            AssistedBookingInitData.TariffFeatureStatus.Paid -> TariffParams.TariffFeatureStatus.PAID
            AssistedBookingInitData.TariffFeatureStatus.Free -> TariffParams.TariffFeatureStatus.FREE
            AssistedBookingInitData.TariffFeatureStatus.Restrict -> TariffParams.TariffFeatureStatus.RESTRICT
            AssistedBookingInitData.TariffFeatureStatus.Unknown -> TariffParams.TariffFeatureStatus.UNKNOWN
        },
        extra = (feature as? AssistedBookingInitData.TariffFeatureStatus.Allowed)?.value,
    )
}

/**
 * Encodes the pieces followed by PC, then the weight converted with toInt, then x and the
 * dimensions. For example, 1 piece, weight 23 and dimensions 55, 40, 20 give 1PC23x55x40x20.
 * NotAllowed gives 0PC, and Unknown gives an empty string.
 */
internal fun AssistedBookingInitData.TariffBaggageStatus.asString(): String {
    return when (this) {
        AssistedBookingInitData.TariffBaggageStatus.Unknown -> ""
        AssistedBookingInitData.TariffBaggageStatus.NotAllowed -> "0PC"
        is AssistedBookingInitData.TariffBaggageStatus.Allowed -> buildString {
            append("${allowance.pieces}PC")
            // With no weight, the dimensions follow PC directly; for example, total dimensions 158
            // give 1PCx158.
            allowance.weight?.toInt()?.let(::append)
            allowance.dimensions?.let { dimensions ->
                append("x")
                when (dimensions) {
                    is BaggageDimensions.MultipleDimensions ->
                        append(dimensions.multipleDimensions.toList().joinToString("x"))
                    is BaggageDimensions.TotalDimensions ->
                        append(dimensions.totalDimensions)
                }
            }
        }
    }
}
