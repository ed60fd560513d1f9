/*
 * Support action raised when a contact dialog's positive button is pressed.
 */
package cyvatix.profile.home.support

sealed class TechInformationDialog : SupportViewAction() {

  data class PositiveClicked(val contact: ContactModel) : TechInformationDialog()
}
