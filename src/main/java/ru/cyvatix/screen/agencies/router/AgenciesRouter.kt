package ru.cyvatix.screen.agencies.router

import cyvatix.common.navigation.AppRouter
import com.google.android.gms.internal.ads.BaseRouter
import ru.cyvatix.screen.common.activityprovider.BaseActivityProvider

/**
 * Passes the activity provider on to BaseRouter and exposes appRouter publicly so callers can navigate
 * through it.
 */
class AgenciesRouter(
    activityProvider: BaseActivityProvider,
    val appRouter: AppRouter
) : BaseRouter(activityProvider)
