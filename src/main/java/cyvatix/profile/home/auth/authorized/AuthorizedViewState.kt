/*
 * Immutable snapshot of what the authorized profile card displays.
 */
package cyvatix.profile.home.auth.authorized

data class AuthorizedViewState(
    val name: String?,
    val avatarUrl: String?,
    val socialNetwork: String,
    val contactsFilled: Boolean
)
