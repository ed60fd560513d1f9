package cyvatix.profile.old.router

import cyvatix.common.navigation.AppRouter
import cyvatix.profile.auth.api.AuthRouter
import com.google.android.gms.internal.ads.BaseRouter
import ru.cyvatix.screen.common.activityprovider.BaseActivityProvider

/**
 * provider goes only to BaseRouter and is not kept as a property.
 */
class ProfileHomeScreenRouter(
    provider: BaseActivityProvider,
    val appRouter: AppRouter,
    val authRouter: AuthRouter,
) : BaseRouter(provider)
