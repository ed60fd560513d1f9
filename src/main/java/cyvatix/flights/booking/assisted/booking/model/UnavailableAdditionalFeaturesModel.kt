/*
 * Sealed base for the unavailable baggage, service and insurance models, so `when` checks over
 * them can be exhaustive.
 */
package cyvatix.flights.booking.assisted.booking.model

sealed class UnavailableAdditionalFeaturesModel
