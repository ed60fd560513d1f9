/*
 * Holds the additional baggage items that are unavailable, as one case of the sealed
 * unavailable-features model.
 */
package cyvatix.flights.booking.assisted.booking.model

import cyvatix.flights.booking.assisted.additionalbaggage.model.AdditionalBaggageInfoModel

data class UnavailableAdditionalBaggageModel(
    val baggage: List<AdditionalBaggageInfoModel>
) : UnavailableAdditionalFeaturesModel()
