/*
 * Exposes the profile deep link router and navigation holder alongside ProfileFeatureApi, through
 * one shared instance.
 */
package cyvatix.profile

import cyvatix.profile.common.navigation.NavigationHolder

import ru.cyvatix.screen.profile.ProfileFeatureApi

interface ProfileFeatureComponent : ProfileFeatureApi {

    val profileDeepLinkRouter: ProfileDeepLinkRouter

    val navControllerHolder: NavigationHolder

    companion object {
        /**
         * Must be assigned before the first read, or that read throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: ProfileFeatureComponent
    }
}
