package cyvatix.flights.booking.assisted.data.internal.mapper

import cyvatix.flights.booking.assisted.data.api.model.AdditionalFeaturesDto
import cyvatix.flights.booking.assisted.domain.model.AdditionalFeatures

/**
 * [AdditionalFeatures] of a response's features, called on the response part as the init mapper
 * does.
 */
fun AdditionalFeaturesDto.AdditionalFeatures(): AdditionalFeatures = AdditionalFeatures(dto = this)
