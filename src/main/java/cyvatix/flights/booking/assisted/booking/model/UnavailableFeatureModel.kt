package cyvatix.flights.booking.assisted.booking.model

/**
 * The name the booking presenter gives the unavailable additional features it collects.
 */
typealias UnavailableFeatureModel = UnavailableAdditionalFeaturesModel
