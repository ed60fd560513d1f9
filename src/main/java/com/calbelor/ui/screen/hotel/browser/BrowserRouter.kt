package com.calbelor.ui.screen.hotel.browser

import android.app.Activity
import android.content.Intent
import android.net.Uri
import cyvatix.common.navigation.AppRouter
import com.facebook.appevents.FlushStatistics

class BrowserRouter(
    val browserComponent: BrowserComponent,
    val appRouter: AppRouter
) {
    /**
     * Each router creates its own FlushStatistics instance. It holds the attached activity in
     * `result` and counts attaches not yet matched by a detach in `numEvents`.
     */
    val flushStatistics = FlushStatistics(3)

    fun attach(activity: Activity?) {
        flushStatistics.result = activity
        flushStatistics.numEvents++
    }

    fun detach() {
        // The activity is released only when the last attach has been matched by a detach.
        if (--flushStatistics.numEvents == 0) {
            flushStatistics.result = null
        }
    }

    /**
     * Opens the link in the device's browser; without an attached activity nothing opens.
     */
    fun openExternalBrowser(link: String) {
        val activity = flushStatistics.result as Activity? ?: return
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    }
}
