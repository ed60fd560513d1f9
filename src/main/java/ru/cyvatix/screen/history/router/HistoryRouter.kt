/*
 * Builds a router on BaseRouter from the given activity provider and keeps the AppRouter as a
 * public property for callers.
 */
package ru.cyvatix.screen.history.router

import cyvatix.common.navigation.AppRouter
import com.google.android.gms.internal.ads.BaseRouter
import ru.cyvatix.screen.common.activityprovider.BaseActivityProvider

class HistoryRouter(
    activityProvider: BaseActivityProvider,
    val appRouter: AppRouter
) : BaseRouter(activityProvider)
