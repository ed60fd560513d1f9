/*
 * Reacts to a finished Search by posting a system notification unless the foreground stream's
 * current value is true. Tapping the notification opens notifier.contentIntentClass with a
 * hotels-screen action. After a successful post it fills the notifier's referrer and type
 * analytics values and then sends NotificationSend. Whatever branch runs, notifier.canNotify ends
 * as false.
 */
package com.calbelor.notifier

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.calbelor.analytics.Constants
import com.calbelor.analytics.search.SearchAnalyticsEvent
import com.calbelor.sdk.model.Search
import ru.cyvatix.core.R

// Notifies about a finished search when the app is not in the foreground
internal class SearchFinishedHandler(private val notifier: SearchResultsNotifier) : (Search) -> Unit {

    override fun invoke(search: Search) {
        val isForeground = notifier.appForegroundStateProvider.foregroundStateStream.value
        // A null foreground value is treated like false, so the notification is still posted.
        if (isForeground != true) {
            val context = notifier.application
            val contentIntent = Intent(
                context,
                notifier.contentIntentClass
            ).apply {
                action = "com.calbelor.action.LAUNCH_HOTELS_SCREEN"
            }
            // FLAG_UPDATE_CURRENT makes an existing matching PendingIntent take this intent's
            // extras. Its request code is the same number later used as the notification id.
            val pendingIntent = PendingIntent.getActivity(
                notifier.application,
                -1046921925,
                contentIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
            // Auto-cancel removes the notification once the user taps it.
            val notification: Notification = NotificationCompat.Builder(context, "com.calbelor.channel")
                .setSmallIcon(R.drawable.hl_ic_notification)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setAutoCancel(true)
                .setContentTitle(notifier.strings.getString(R.string.hl_hotels_search_finished))
                .setContentText(notifier.strings.getString(R.string.hl_search_finished_notif_body))
                .setContentIntent(pendingIntent)
                .build()
            val notificationManager = ContextCompat.getSystemService(context, NotificationManager::class.java)
            if (notificationManager != null) {
                // Reusing one fixed id replaces an earlier search-finished notification rather
                // than adding a second one.
                notificationManager.notify(-1046921925, notification)
                // Both analytics values are set before sendEvent, so the event goes out with them.
                // With a null manager, neither the post nor the analytics happens.
                with(notifier.searchAnalyticsData.notificationReferrerValue) {
                    serialize(Constants.NotificationReferrer.SEARCH)
                    set("Search")
                }
                with(notifier.searchAnalyticsData.notificationTypeValue) {
                    serialize(Constants.NotificationType.SEARCH_FINISHED)
                    set("Search Finished")
                }
                notifier.searchAnalytics.sendEvent(SearchAnalyticsEvent.NotificationSend)
            }
        }
        // Runs on every path, including foreground and a missing manager.
        notifier.canNotify.set(false)
    }
}
