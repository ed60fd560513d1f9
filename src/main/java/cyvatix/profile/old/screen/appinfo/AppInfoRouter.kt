package cyvatix.profile.old.screen.appinfo

import cyvatix.common.navigation.AppRouter
import com.google.android.gms.internal.ads.BaseRouter
import ru.cyvatix.screen.common.activityprovider.BaseActivityProvider

/**
 * Only passes the activity provider on to BaseRouter. appRouter is public so the fragment can open
 * overlays.
 */
class AppInfoRouter(
    activityProvider: BaseActivityProvider,
    val appRouter: AppRouter
) : BaseRouter(activityProvider)
