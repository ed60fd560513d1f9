/*
 * Bundles what the login presenter needs to navigate: an activity from the provider given to
 * BaseRouter, the app router used to go back, and the license URL source.
 */
package cyvatix.profile.auth.impl

import cyvatix.common.navigation.AppRouter
import com.google.android.gms.internal.ads.BaseRouter
import ru.cyvatix.api.LicenseUrlProvider
import ru.cyvatix.screen.common.activityprovider.BaseActivityProvider

class LoginRouter(
    activityProvider: BaseActivityProvider,
    val appRouter: AppRouter,
    val licenseUrlProvider: LicenseUrlProvider
) : BaseRouter(activityProvider)
