/*
 * Builds the user event for a removed insurance, with the same InsuranceParams conversion as the
 * added event, and encodes it as one JSON object under "value".
 */
package cyvatix.flights.booking.assisted.statistics.event

import cyvatix.common.statistics.api.TrackingSystemData
import cyvatix.flights.booking.assisted.domain.model.AdditionalFeatures
import cyvatix.flights.booking.assisted.statistics.internal.model.InsuranceParams
import cyvatix.flights.booking.assisted.statistics.internal.model.SsrParams
import kotlin.NoWhenBranchMatchedException
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Both enum translations run while the constructor arguments are evaluated, so an unmapped ordinal
 * throws NoWhenBranchMatchedException before any event exists.
 */
class InsuranceRemovedEvent(
    insurance: AdditionalFeatures.Insurance
) : AssistedBookingEvent(
    isUserEvent = true,
    params = mapOf(
        "value" to Json.encodeToString(
            InsuranceParams(
                // Mapped by the declaration order of the domain enums
                when (insurance.code.ordinal) {
                    /**
                     * Only ordinals 0 to 3 are handled; reordering the domain code enum changes
                     * which SsrCode each constant reports, for example ordinal 1 giving
                     * HAND_BAGGAGE.
                     */
                    0 -> SsrParams.SsrCode.BAGGAGE
                    1 -> SsrParams.SsrCode.HAND_BAGGAGE
                    2 -> SsrParams.SsrCode.INSURANCE
                    3 -> SsrParams.SsrCode.ADDITIONAL_SERVICE
                    else -> throw NoWhenBranchMatchedException()
                },
                insurance.id,
                when (insurance.type.ordinal) {
                    // Ordinal 2 yields CANCELLATION; any ordinal above 2 throws.
                    0 -> InsuranceParams.InsuranceType.ACCIDENT
                    1 -> InsuranceParams.InsuranceType.BAGGAGE
                    2 -> InsuranceParams.InsuranceType.CANCELLATION
                    else -> throw NoWhenBranchMatchedException()
                },
                insurance.infoLink,
                insurance.price.value
            )
        )
    ),
    TrackingSystemData.Snowplow(
        category = "insurance",
        action = "removed",
        label = null
    )
)
