/*
 * Either a specific email validation failure or an unknown request failure.
 */
package cyvatix.profile.findticket.ui.contactsupport

sealed class ErrorState {

    class Validation(val error: EmailValidationError) : ErrorState()

    object Unknown : ErrorState()

}
