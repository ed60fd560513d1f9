/*
 * Contract for opening the auth screen and for testing whether a given fragment is the
 * authorization screen.
 */
package cyvatix.profile.auth.api

import androidx.fragment.app.Fragment

interface AuthRouter {
    fun openAuthScreen(referringScreen: String, primaryFeature: AuthPrimaryFeature? = null)
    fun checkIsAuthorizationScreen(currentFragment: Fragment): Boolean
}
