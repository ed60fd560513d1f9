/*
 * Reacts to a picked document type by copying the presenter's model with only that field replaced,
 * storing it on the presenter, then rebinding the view.
 */
package cyvatix.flights.booking.assisted.passengerform

import cyvatix.flights.booking.assisted.passengerform.model.PassengerFormModel

internal class DocumentTypeSelectedFunction(
    private val presenter: PassengerFormPresenter
) : (PassengerFormModel.DocumentType) -> Unit {
    override fun invoke(documentType: PassengerFormModel.DocumentType) {
        presenter.passengerFormModel = presenter.passengerFormModel.run {
            val documentFields = documentFields.copy(documentType = documentType)
            copy(documentFields = documentFields)
        }
        // This runs after the assignment, so the view receives the model with the new type.
        presenter.view.bind(
            PassengerFormMvpView.State(
                model = presenter.passengerFormModel
            )
        )
    }
}
