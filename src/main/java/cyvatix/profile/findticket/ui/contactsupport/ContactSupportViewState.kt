/*
 * Immutable snapshot of the contact-support screen, replaced through copy on each update.
 */
package cyvatix.profile.findticket.ui.contactsupport

data class ContactSupportViewState(
    val email: String,
    val error: ErrorState? = null,
    val isInProgress: Boolean = false,
    val isSent: Boolean = false,
    val originalEmail: String? = null,
    val isEmailMistake: Boolean = false
)
