/*
 * Routing object with no methods of its own. It passes the activity provider to its base class and
 * exposes the build info, profile screen router, app router and license URL provider as public
 * fields, which InformationView reads when it navigates.
 */
package cyvatix.profile.old.screen.information

import cyvatix.common.navigation.AppRouter
import cyvatix.profile.old.router.ProfileScreenRouter
import com.google.android.gms.internal.ads.BaseRouter
import com.ixdelia.utils.AppBuildInfo
import ru.cyvatix.api.LicenseUrlProvider
import ru.cyvatix.screen.common.activityprovider.BaseActivityProvider

class InformationRouter(
    provider: BaseActivityProvider,
    val buildInfo: AppBuildInfo,
    val profileScreenRouter: ProfileScreenRouter,
    val appRouter: AppRouter,
    val licenseUrlProvider: LicenseUrlProvider
) : BaseRouter(provider)
