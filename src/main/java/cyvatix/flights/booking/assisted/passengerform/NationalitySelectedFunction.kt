/*
 * Reacts to a picked nationality by copying the presenter's model with the new value, then
 * checking whether the new model still offers the current document type and resetting it if not.
 * It then rebinds the view and tracks an edit event. The presenter's model is read and replaced
 * several times in sequence, so each step sees the result of the step before it.
 */
package cyvatix.flights.booking.assisted.passengerform

import cyvatix.flights.booking.assisted.passengerform.model.PassengerFormModel
import cyvatix.flights.booking.assisted.statistics.event.PassengerDataEditedEvent
import cyvatix.flights.booking.assisted.statistics.param.PassengerFormField

internal class NationalitySelectedFunction(
    private val presenter: PassengerFormPresenter
) : (PassengerFormModel.Nationality) -> Unit {
    override fun invoke(nationality: PassengerFormModel.Nationality) {
        // This is compared before the model is overwritten, since the old value is gone
        // afterwards. Picking the same nationality again still rebinds and tracks, with changed
        // false.
        val changed = nationality != presenter.passengerFormModel.documentFields.nationality
        presenter.passengerFormModel = presenter.passengerFormModel.run {
            val documentFields = documentFields.copy(nationality = nationality)
            copy(documentFields = documentFields)
        }
        // Fall back to the first allowed document type if the current one isn't available for the new nationality
        if (presenter.passengerFormModel.availableDocumentTypes.contains(presenter.passengerFormModel.documentFields.documentType).not()) {
            // availableDocumentTypes must be non-empty here, because first() throws
            // NoSuchElementException on an empty list.
            presenter.passengerFormModel = presenter.passengerFormModel.run {
                val documentFields = documentFields.copy(
                    documentType = presenter.passengerFormModel.availableDocumentTypes.first()
                )
                copy(documentFields = documentFields)
            }
        }
        presenter.view.bind(
            PassengerFormMvpView.State(
                model = presenter.passengerFormModel
            )
        )
        // The event reads documentFields after the fallback, so it reports the document type
        // actually in effect.
        val statistics = presenter.statistics
        val documentFields = presenter.passengerFormModel.documentFields
        statistics.assistedBookingStatistics.trackEvent(
            PassengerDataEditedEvent(
                statistics.passengerIndex,
                statistics.passengerType,
                statistics.toBookParamsDocumentType(documentFields.documentType),
                documentFields.nationality.countryCode,
                PassengerFormField.NATIONALITY,
                changed
            )
        )
    }
}
