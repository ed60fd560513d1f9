package ru.cyvatix.screen.airportselector.countryselector

import cyvatix.common.navigation.AppRouter
import com.google.android.gms.internal.ads.BaseRouter
import ru.cyvatix.screen.common.activityprovider.BaseActivityProvider

/**
 * Hands the activity provider to BaseRouter and keeps appRouter as a private property.
 */
class CountrySelectorRouter(activityProvider: BaseActivityProvider,  val appRouter: AppRouter) :
    BaseRouter(activityProvider)
