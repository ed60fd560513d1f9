/*
 * Defines the contract between the assisted-booking passenger form screen and the code that drives
 * it, built on Mosby's MvpView. The view reports every user interaction as an Action on one
 * Observable from observeActions, and the driver renders the form by passing a State to bind.
 * Other one-off feedback, such as document scanning progress and errors, the cleared-form
 * snackbar, field validation errors and the discard-changes dialog, goes through the separate show
 * and hide methods.
 */
package cyvatix.flights.booking.assisted.passengerform

import cyvatix.flights.booking.assisted.passengerform.model.PassengerFormModel
import cyvatix.flights.booking.assisted.passengerform.validation.BirthDateError
import cyvatix.flights.booking.assisted.passengerform.validation.DocumentExpirationDateError
import cyvatix.flights.booking.assisted.passengerform.validation.DocumentNumberError
import cyvatix.flights.booking.assisted.passengerform.validation.GenderError
import cyvatix.flights.booking.assisted.passengerform.validation.NameError
import cyvatix.flights.booking.assisted.passengerform.validation.PassengerFormValidationErrors
import com.hannesdorfmann.mosby.mvp.MvpView
import io.reactivex.Observable

interface PassengerFormMvpView : MvpView {
    /**
     * Sealed, so a when over Action can list every case without an else branch. Data-free events
     * are objects, and events that carry a value are data classes.
     */
    sealed class Action {
        object BackButtonClicked : Action()
        object DiscardChangesConfirmButtonClicked : Action()
        object SaveButtonClicked : Action()
        object ScanDocumentButtonClicked : Action()
        object ClearFormButtonClicked : Action()
        object UndoClearFormButtonClicked : Action()
        object TermsLinkClicked : Action()
        object PrivacyLinkClicked : Action()

        // Field clicks
        object GenderClicked : Action()
        object NationalityClicked : Action()
        object DocumentTypeClicked : Action()

        // Text and focus changes
        data class FirstNameTextChanged(val text: String?) : Action()
        data class FirstNameFocusChanged(val hasFocus: Boolean) : Action()

        data class LastNameTextChanged(val text: String?) : Action()
        data class LastNameFocusChanged(val hasFocus: Boolean) : Action()

        data class SecondNameTextChanged(val text: String?) : Action()
        data class SecondNameFocusChanged(val hasFocus: Boolean) : Action()

        data class BirthDateTextChanged(val text: String?) : Action()
        data class BirthDateFocusChanged(val hasFocus: Boolean) : Action()

        data class DocumentNumberTextChanged(val text: String?) : Action()
        data class DocumentNumberFocusChanged(val hasFocus: Boolean) : Action()

        data class DocumentExpirationDateTextChanged(val text: String?) : Action()
        data class DocumentExpirationDateFocusChanged(val hasFocus: Boolean) : Action()

        // Other actions
        data class DocumentSelected(val document: PassengerFormModel.Document) : Action()
        data class SavePassengerDataCheckedChanged(val checked: Boolean) : Action()
    }

    /**
     * Being a data class, two States are equal whenever their models are equal.
     */
    data class State(
        val model: PassengerFormModel,
    )

    /**
     * The single stream through which every Action above reaches the observer.
     */
    fun observeActions(): Observable<Action>

    fun bind(state: State)

    fun showTakeDocumentPictureError()
    /**
     * The show and hide calls are meant as a pair around one document recognition.
     */
    fun showDocumentRecognitionProgress()
    fun hideDocumentRecognitionProgress()
    fun showDocumentRecognitionError()
    /**
     * Receives the document type that was scanned, so the message can name it.
     */
    fun showScannedDocumentTypeError(documentType: PassengerFormModel.DocumentType)

    fun showFormClearedSnackbar()

    /**
     * Reports errors for the whole form at once; the methods below each report one field, and a
     * null error clears that field's error.
     */
    fun showValidationErrors(errors: PassengerFormValidationErrors)
    fun showFirstNameError(error: NameError?)
    fun showLastNameError(error: NameError?)
    fun showSecondNameError(error: NameError?)
    fun showGenderError(error: GenderError?)
    fun showBirthDateError(error: BirthDateError?)
    fun showDocumentNumberError(error: DocumentNumberError?)
    fun showDocumentExpirationDateError(error: DocumentExpirationDateError?)

    fun showDiscardChangesConfirmationDialog()
}
