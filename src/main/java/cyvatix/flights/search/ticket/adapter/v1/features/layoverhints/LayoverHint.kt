/*
 * Closed set of hints a layover can carry; the variants with data hold a vehicle type, a transfer
 * city or a country code, and the rest are singletons.
 */
package cyvatix.flights.search.ticket.adapter.v1.features.layoverhints

import cyvatix.flights.search.engine.model.VehicleType
import cyvatix.shared.places.LocationIata

sealed class LayoverHint {

    /**
     * This is a plain class, not a data class, so two instances compare by identity.
     */
    class AirportChangingLayoverHint(val targetVehicleType: VehicleType) : LayoverHint()
    object ShortLayoverHint : LayoverHint()
    data class TravelRestrictionsLayoverHint(val transferCity: LocationIata) : LayoverHint()
    object BaggageRecheckLayoverHint : LayoverHint()
    data class VisaRequiredLayoverHint(val countryCode: String) : LayoverHint()
    object SightseeingLayoverHint : LayoverHint()
    object NightLayoverHint : LayoverHint()
}
