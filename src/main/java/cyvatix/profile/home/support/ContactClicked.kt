/*
 * Action for a picked contact, carrying its whole ContactModel.
 */
package cyvatix.profile.home.support

data class ContactClicked(val contact: ContactModel) : SupportViewAction()
