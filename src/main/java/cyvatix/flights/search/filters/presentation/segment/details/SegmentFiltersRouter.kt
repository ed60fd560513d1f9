/*
 * Passes the activity provider to the base router, which supplies goBack, and exposes the app
 * router for overlays.
 */
package cyvatix.flights.search.filters.presentation.segment.details

import cyvatix.common.navigation.AppRouter

import com.google.android.gms.internal.ads.BaseRouter

import ru.cyvatix.screen.common.activityprovider.BaseActivityProvider

class SegmentFiltersRouter(
    val appRouter: AppRouter,
    activityProvider: BaseActivityProvider
) : BaseRouter(activityProvider)
