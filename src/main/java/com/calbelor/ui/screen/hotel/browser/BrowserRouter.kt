package com.calbelor.ui.screen.hotel.browser

import cyvatix.common.navigation.AppRouter
import com.facebook.appevents.FlushStatistics

class BrowserRouter(
    val browserComponent: BrowserComponent,
    val appRouter: AppRouter
) {
    /**
     * Each router creates its own FlushStatistics instance.
     */
    val flushStatistics = FlushStatistics(3)
}
