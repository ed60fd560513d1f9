package cyvatix.shared.auth.domain.repository

/**
 * The user's sign-in state.
 */
interface AuthRepository {
    fun isUserLoggedIn(): Boolean
}
