/*
 * Turns the LoginClicked event into a call that opens the auth screen with the "profile" argument.
 */
package cyvatix.profile.home.auth.unauthorized

import androidx.lifecycle.ViewModel
import cyvatix.profile.auth.api.AuthRouter

class UnauthorizedViewModel(
    val authRouter: AuthRouter,
) : ViewModel() {

    fun onUIEvent(action: LoginClicked) {
        when (action) {
            LoginClicked -> authRouter.openAuthScreen("profile")
        }
    }
}
