package cyvatix.flights.booking.assisted.statistics.event

import cyvatix.common.statistics.api.TrackingSystemData
import cyvatix.flights.booking.assisted.domain.model.AdditionalFeatures
import cyvatix.flights.booking.assisted.statistics.internal.model.InsuranceParams
import cyvatix.flights.booking.assisted.statistics.internal.model.SsrParams
import kotlin.NoWhenBranchMatchedException
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * All offered insurances go into one JSON array under "values", and an empty list gives "[]".
 * Unlike the added and removed events, this is not a user event.
 */
class InsuranceAvailableEvent(
    insurances: List<AdditionalFeatures.Insurance>
) : AssistedBookingEvent(
    isUserEvent = false,
    params = mapOf(
        "values" to Json.encodeToString(
            insurances.map { insurance ->
                InsuranceParams(
                    // Mapped by the declaration order of the domain enums
                    when (insurance.code.ordinal) {
                        // Ordinals must follow the domain enum order. A single insurance with an
                        // unmapped code or type throws, and the whole event is lost.
                        0 -> SsrParams.SsrCode.BAGGAGE
                        1 -> SsrParams.SsrCode.HAND_BAGGAGE
                        2 -> SsrParams.SsrCode.INSURANCE
                        3 -> SsrParams.SsrCode.ADDITIONAL_SERVICE
                        else -> throw NoWhenBranchMatchedException()
                    },
                    insurance.id,
                    when (insurance.type.ordinal) {
                        0 -> InsuranceParams.InsuranceType.ACCIDENT
                        1 -> InsuranceParams.InsuranceType.BAGGAGE
                        2 -> InsuranceParams.InsuranceType.CANCELLATION
                        else -> throw NoWhenBranchMatchedException()
                    },
                    insurance.infoLink,
                    insurance.price.value
                )
            }
        )
    ),
    TrackingSystemData.Snowplow(
        category = "insurance",
        action = "available"
    )
)
