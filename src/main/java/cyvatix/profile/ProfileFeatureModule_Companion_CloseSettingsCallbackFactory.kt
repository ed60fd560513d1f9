/*
 * Supplies the module's close-settings callback, calling it with the AppRouter the provider
 * returns on each get call.
 */
package cyvatix.profile

import cyvatix.common.navigation.AppRouter

import dagger.internal.Factory

import javax.inject.Provider

class ProfileFeatureModule_Companion_CloseSettingsCallbackFactory(
    private val appRouterProvider: Provider<AppRouter>
) : Factory<Any> {

    override fun get(): Any {
        return ProfileFeatureModule.Companion.closeSettingsCallback(appRouterProvider.get())
    }
}
