/*
 * Applies a gender picked by the user to the presenter's form. It writes the choice into the
 * document fields, rebinds the whole view from the new model, logs an edit event, and then drops
 * any pending gender validation error. It reads and replaces the presenter's passengerFormModel
 * and validationErrors directly, so that state lives on the presenter and not here.
 */
package cyvatix.flights.booking.assisted.passengerform

import cyvatix.flights.booking.assisted.passengerform.model.PassengerFormModel
import cyvatix.flights.booking.assisted.statistics.event.PassengerDataEditedEvent
import cyvatix.flights.booking.assisted.statistics.param.PassengerFormField

internal class GenderSelectedHandler(
    private val receiver: PassengerFormPresenter
) : (PassengerFormModel.Gender) -> Unit {
    override fun invoke(gender: PassengerFormModel.Gender) {
        val previousDocumentFields = receiver.passengerFormModel.documentFields
        // This is computed before the model is replaced. Picking the gender already set still
        // rebinds the view and logs the event, with false as the changed flag.
        val isGenderChanged = gender != previousDocumentFields.gender

        val documentFields = previousDocumentFields.copy(gender = gender)
        receiver.passengerFormModel =
            receiver.passengerFormModel.copy(documentFields = documentFields)

        receiver.view.bind(PassengerFormMvpView.State(receiver.passengerFormModel))
        with(receiver.statistics) {
            with(receiver.passengerFormModel.documentFields) {
                assistedBookingStatistics.trackEvent(
                    PassengerDataEditedEvent(
                        passengerIndex,
                        passengerType,
                        toBookParamsDocumentType(documentType),
                        nationality.countryCode,
                        PassengerFormField.GENDER,
                        isGenderChanged
                    )
                )
            }
        }
        if (receiver.validationErrors.genderError != null) {
            receiver.validationErrors =
                receiver.validationErrors.copy(genderError = null)
            receiver.view.showGenderError(null)
        }
    }
}
