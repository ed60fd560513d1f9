/*
 * Holds the app router and resources for settings and declares no methods.
 */
package cyvatix.profile.home.settings

import android.content.res.Resources
import cyvatix.common.navigation.AppRouter

class SettingsRouter(val appRouter: AppRouter, val resources: Resources) {
}
