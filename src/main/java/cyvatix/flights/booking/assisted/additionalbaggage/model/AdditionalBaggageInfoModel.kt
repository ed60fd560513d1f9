package cyvatix.flights.booking.assisted.additionalbaggage.model

import cyvatix.flights.booking.assisted.domain.model.BaggageAllowance
import cyvatix.flights.booking.assisted.domain.model.BaggageType
import kotlinx.serialization.Serializable

/**
 * What a piece of additional baggage is: hand or checked baggage, and its allowance.
 */
@Serializable
data class AdditionalBaggageInfoModel(
    val type: BaggageType,
    val allowance: BaggageAllowance,
)
