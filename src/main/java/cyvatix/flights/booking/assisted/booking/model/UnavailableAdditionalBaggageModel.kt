package cyvatix.flights.booking.assisted.booking.model

import cyvatix.flights.booking.assisted.additionalbaggage.model.AdditionalBaggageInfoModel

/**
 * The baggage list is nullable, so null must be handled apart from an empty list.
 */
data class UnavailableAdditionalBaggageModel(
    val baggage: List<AdditionalBaggageInfoModel>?
) : UnavailableAdditionalFeaturesModel()
