/*
 * Makes a received model the presenter's current form, and also keeps its document fields
 * separately as initialDocumentFields.
 */
package cyvatix.flights.booking.assisted.passengerform

import cyvatix.flights.booking.assisted.passengerform.model.PassengerFormModel

internal class PassengerFormModelHandler(
    private val receiver: PassengerFormPresenter
) : (PassengerFormModel) -> Unit {
    override fun invoke(model: PassengerFormModel) {
        receiver.passengerFormModel = model
        receiver.initialDocumentFields = model.documentFields
    }
}
