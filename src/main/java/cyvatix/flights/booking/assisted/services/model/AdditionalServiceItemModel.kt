/*
 * Pairs one additional service with whether the user has checked it.
 */
package cyvatix.flights.booking.assisted.services.model

data class AdditionalServiceItemModel(
    val additionalService: AdditionalServiceModel,
    val isChecked: Boolean
)
