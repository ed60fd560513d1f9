package cyvatix.flights.booking.assisted.booking.model

import cyvatix.flights.booking.assisted.domain.model.AssistedBookingInitData
import cyvatix.flights.booking.assisted.fareselector.model.FareModel

/**
 * Every selected fare carries its attributes and payment info.
 */
data class SelectedFareModel(
    val id: String,
    val name: String,
    val attributes: List<FareModel.FareAttributeModel>,
    val paymentInfo: AssistedBookingInitData.TariffPaymentInfo
)
