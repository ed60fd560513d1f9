/*
 * Holds the profile home screen items and logout button visibility state.
 */
package cyvatix.profile.home

data class ProfileHomeViewState(
    val screenItems: List<ProfileHomeItem>,
    val logoutButtonState: LogoutButtonState
) {
    enum class LogoutButtonState {
        VISIBLE, IN_PROGRESS, INVISIBLE
    }
}
