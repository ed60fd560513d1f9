/*
 * Immutable state holding only the suggested email the check screen shows.
 */
package cyvatix.profile.findticket.ui.checksuggestedemail

data class CheckSuggestedEmailViewState(
    val email: String,
)
