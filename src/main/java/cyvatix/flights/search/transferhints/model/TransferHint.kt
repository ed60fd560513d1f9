/*
 * Closed set of hints that detectors return for one transfer between two flights. Payload-free
 * hints are singletons, while data classes carry the vehicles, country or city that the hint
 * needs.
 */
package cyvatix.flights.search.transferhints.model

import cyvatix.flights.search.engine.model.Vehicle
import cyvatix.shared.places.City
import cyvatix.shared.places.Country

/**
 * Being sealed, a when over hints can be checked as exhaustive, so adding a subtype forces every
 * such when to handle it.
 */
sealed class TransferHint {

    object OvernightTransferHint : TransferHint()

    data class AirportChangingTransferHint(
        val previousVehicle: Vehicle,
        val nextVehicle: Vehicle
    ) : TransferHint()

    object ShortTransferHint : TransferHint()

    object LongTransferHint : TransferHint()

    object SightseeingTransferHint : TransferHint()

    object RecheckBaggageTransferHint : TransferHint()

    data class VisaRequiredTransferHint(
        val country: Country
    ) : TransferHint()

    data class TravelRestrictionsTransferHint(
        val transferCity: City
    ) : TransferHint()
}
