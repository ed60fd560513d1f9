/*
 * Builds the user event for an added insurance: the domain insurance is turned into
 * InsuranceParams, with its code and type enums translated by position, and then encoded as one
 * JSON object under "value".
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
 * Construction throws NoWhenBranchMatchedException if either enum has an ordinal beyond the listed
 * branches, so no event can be built for an unmapped constant.
 */
class InsuranceAddedEvent(
    insurance: AdditionalFeatures.Insurance
) : AssistedBookingEvent(
    isUserEvent = true,
    params = mapOf(
        "value" to Json.encodeToString(
            InsuranceParams(
                // Mapped by the declaration order of the domain enums
                when (insurance.code.ordinal) {
                    /**
                     * Inserting or reordering constants in the domain code enum silently shifts
                     * this mapping; for example, ordinal 2 yields INSURANCE whatever that constant
                     * is named.
                     */
                    0 -> SsrParams.SsrCode.BAGGAGE
                    1 -> SsrParams.SsrCode.HAND_BAGGAGE
                    2 -> SsrParams.SsrCode.INSURANCE
                    3 -> SsrParams.SsrCode.ADDITIONAL_SERVICE
                    else -> throw NoWhenBranchMatchedException()
                },
                insurance.id,
                when (insurance.type.ordinal) {
                    // A fourth insurance type, with ordinal 3, would reach the throwing else
                    // branch.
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
        action = "added",
        label = null
    )
)
