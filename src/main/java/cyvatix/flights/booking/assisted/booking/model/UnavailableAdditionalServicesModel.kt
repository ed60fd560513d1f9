package cyvatix.flights.booking.assisted.booking.model

import cyvatix.flights.booking.assisted.domain.model.AdditionalFeatures.AdditionalServiceType

/**
 * The services list is nullable, so null must be handled apart from an empty list.
 */
data class UnavailableAdditionalServicesModel(
    val services: List<AdditionalServiceType>?
) : UnavailableAdditionalFeaturesModel()
