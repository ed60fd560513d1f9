/*
 * Lists the actions the contact-support screen reports to its view model.
 */
package cyvatix.profile.findticket.ui.contactsupport

sealed class ContactSupportViewAction {
    object ScreenShowed : ContactSupportViewAction()
    object BackClicked : ContactSupportViewAction()
    data class ProceedClicked(val email: String) : ContactSupportViewAction()
}
