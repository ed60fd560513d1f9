/*
 * Records only how many insurances are unavailable, not which ones.
 */
package cyvatix.flights.booking.assisted.booking.model

data class UnavailableInsurancesModel(
    val count: Int
) : UnavailableAdditionalFeaturesModel()
