/*
 * Implements AuthRouter by building an AuthFragment with its arguments and handing it to AppRouter
 * as an overlay, while screen detection is a plain type check on the given fragment.
 */
package cyvatix.profile.auth.impl

import androidx.fragment.app.Fragment

import cyvatix.common.navigation.AppRouter
import cyvatix.profile.auth.api.AuthPrimaryFeature
import cyvatix.profile.auth.api.AuthRouter
import cyvatix.profile.auth.impl.ui.AuthFeatureSet
import cyvatix.profile.auth.impl.ui.AuthFragment

import com.calbelor.utils.kotlin.withArguments

class AuthRouterImpl(
    val appRouter: AppRouter
) : AuthRouter {
    override fun openAuthScreen(referringScreen: String, primaryFeature: AuthPrimaryFeature?) {
        val fragment = AuthFragment()
        fragment.withArguments(
            "ref_screen" to referringScreen,
            "auth_feature_set" to when (primaryFeature ?: AuthPrimaryFeature.DEFAULT) {
                AuthPrimaryFeature.DEFAULT -> AuthFeatureSet.DEFAULT
                AuthPrimaryFeature.SUBSCRIPTION -> AuthFeatureSet.SUBSCRIPTION
                AuthPrimaryFeature.SUPPORT -> AuthFeatureSet.SUPPORT
                AuthPrimaryFeature.AUTOFILL -> AuthFeatureSet.AUTOFILL
            },
        )
        appRouter.openOverlay(fragment)
    }

    override fun checkIsAuthorizationScreen(currentFragment: Fragment): Boolean {
        // True only for LoginFragment instances, subclasses included.
        return currentFragment is LoginFragment
    }
}
