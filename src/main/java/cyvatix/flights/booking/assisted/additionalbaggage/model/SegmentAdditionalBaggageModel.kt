/*
 * Pairs segment and passenger indexes with optional baggage info and a list of prices rather than
 * one.
 */
package cyvatix.flights.booking.assisted.additionalbaggage.model

import cyvatix.flights.booking.assisted.domain.model.Price

data class SegmentAdditionalBaggageModel(
    val segmentIndex: Int,
    val baggageInfo: AdditionalBaggageInfoModel?,
    val passengerIndex: Int,
    val prices: List<Price>,
)
