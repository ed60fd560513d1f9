/*
 * Dispatches each user action from the passenger form view. Most actions go to a matching
 * presenter method, and focus and text actions pass their hasFocus or text value through
 * unchanged. The gender picker, discard-confirm and legal-link actions are handled here through
 * the presenter's router. The save-data checkbox writes straight into passengerFormModel without
 * rebinding the view. The whole dispatch runs inside runCatching, so an exception from any branch
 * is logged with Timber and dropped.
 */
package cyvatix.flights.booking.assisted.passengerform

import android.app.Activity
import android.view.View

import androidx.fragment.app.FragmentActivity

import cyvatix.common.ui.util.hideKeyboard
import cyvatix.flights.booking.assisted.passengerform.PassengerFormMvpView.Action.*
import cyvatix.flights.booking.assisted.passengerform.selector.GenderSelectorFragment

import ru.cyvatix.screen.browser.BrowserActivity

import timber.log.Timber

internal class ViewActionHandler(
    private val receiver: PassengerFormPresenter
) : (PassengerFormMvpView.Action) -> Unit {
    override fun invoke(action: PassengerFormMvpView.Action) {
        runCatching {
            when (action) {
                // Actions without data are matched by equality. Those further down that carry
                // hasFocus, text, document or checked use is checks to read those values.
                NationalityClicked ->
                    receiver.openNationalitySelector()
                DocumentTypeClicked ->
                    receiver.openDocumentTypeSelector()
                GenderClicked -> {
                    val router = receiver.router
                    // With no current activity, the keyboard step is skipped, but the bottom sheet
                    // is still requested.
                    val activity: Activity? = router.appRouter.activity
                    if (activity != null) {
                        val currentFocus: View? = activity.currentFocus
                        // Hiding the keyboard of whichever view holds focus keeps it from staying
                        // open while the modal sheet is shown.
                        currentFocus?.hideKeyboard()
                    }
                    // A new GenderSelectorFragment is created on every click, and its title comes
                    // from the core gender string resource.
                    router.appRouter.openModalBottomSheet(
                        GenderSelectorFragment(),
                        title = router.stringProvider.getString(ru.cyvatix.core.R.string.gender)
                    )
                }
                SaveButtonClicked ->
                    receiver.savePassenger()
                ScanDocumentButtonClicked ->
                    receiver.scanDocument()
                ClearFormButtonClicked ->
                    receiver.clearForm()
                UndoClearFormButtonClicked ->
                    receiver.undoClearForm()
                BackButtonClicked ->
                    receiver.back()
                // Closes the form directly through the app router instead of receiver.back(). The
                // closed event is logged first, so it is recorded before navigation.
                DiscardChangesConfirmButtonClicked -> {
                    receiver.statistics.trackPassengerFormClosedEvent()
                    receiver.router.appRouter.back()
                }
                TermsLinkClicked -> {
                    val router = receiver.router
                    val activity: FragmentActivity? = router.appRouter.activity
                    // Without an activity, nothing opens and no error is shown; the click is
                    // simply ignored.
                    if (activity != null) {
                        BrowserActivity.createDefaultBrowser(
                            activity,
                            "https://www.travel-app.example/terms-of-use#content",
                            router.stringProvider.getString(ru.cyvatix.core.R.string.terms_of_use)
                        )
                    }
                }
                PrivacyLinkClicked -> {
                    val router = receiver.router
                    val activity: FragmentActivity? = router.appRouter.activity
                    // This follows the same pattern as the terms link: a fixed page address with
                    // its title from a core string resource, skipped when no activity exists.
                    if (activity != null) {
                        BrowserActivity.createDefaultBrowser(
                            activity,
                            "https://www.travel-app.example/privacy#content",
                            router.stringProvider.getString(ru.cyvatix.core.R.string.privacy)
                        )
                    }
                }
                is FirstNameFocusChanged ->
                    receiver.onFirstNameFocusChanged(action.hasFocus)
                is LastNameFocusChanged ->
                    receiver.onLastNameFocusChanged(action.hasFocus)
                is SecondNameFocusChanged ->
                    receiver.onSecondNameFocusChanged(action.hasFocus)
                is BirthDateFocusChanged ->
                    receiver.onBirthDateFocusChanged(action.hasFocus)
                is DocumentNumberFocusChanged ->
                    receiver.onDocumentNumberFocusChanged(action.hasFocus)
                is DocumentExpirationDateFocusChanged ->
                    receiver.onDocumentExpirationDateFocusChanged(action.hasFocus)
                is FirstNameTextChanged ->
                    receiver.onFirstNameChanged(action.text)
                is LastNameTextChanged ->
                    receiver.onLastNameChanged(action.text)
                is SecondNameTextChanged ->
                    receiver.onSecondNameChanged(action.text)
                is BirthDateTextChanged ->
                    receiver.onBirthDateChanged(action.text)
                is DocumentNumberTextChanged ->
                    receiver.onDocumentNumberChanged(action.text)
                is DocumentExpirationDateTextChanged ->
                    receiver.onDocumentExpirationDateChanged(action.text)
                is DocumentSelected ->
                    receiver.onDocumentSelected(action.document)
                is SavePassengerDataCheckedChanged ->
                    receiver.passengerFormModel =
                        receiver.passengerFormModel.copy(isSavePassengerDataChecked = action.checked)
            }
            // Ending the lambda with Unit makes the when a statement rather than the lambda's
            // value. The assignment in the checkbox branch needs this, since Kotlin assignments
            // are not expressions.
            Unit
        }.onFailure { throwable: Throwable ->
            Timber.e(throwable, "Failed to process action $action")
        }
    }
}
