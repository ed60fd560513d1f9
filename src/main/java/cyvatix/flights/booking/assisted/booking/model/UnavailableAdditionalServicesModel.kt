/*
 * Carries the list of additional service types that are unavailable, as one case of the sealed
 * unavailable-features model.
 */
package cyvatix.flights.booking.assisted.booking.model

import cyvatix.flights.booking.assisted.domain.model.AdditionalFeatures.AdditionalServiceType

data class UnavailableAdditionalServicesModel(
    val services: List<AdditionalServiceType>
) : UnavailableAdditionalFeaturesModel()
