/*
 * Bundles the selected fare with whether changing the fare is offered and which extra baggage is
 * available, compared by value as a data class.
 */
package cyvatix.flights.booking.assisted.booking.item

import cyvatix.flights.booking.assisted.booking.model.AdditionalBaggageAvailability
import cyvatix.flights.booking.assisted.booking.model.SelectedFareModel

data class FareItemModel(
    val fare: SelectedFareModel,
    val isFareChangeAvailable: Boolean,
    val additionalBaggageAvailability: AdditionalBaggageAvailability
)
