/*
 * Posts a system notification when a search reaches the Finished status while none of the app's
 * processes is in the foreground, and removes that notification once the search is recycled. The
 * posted notification's id is kept in a single preference value. showNotification writes it, and
 * cancelAndClear reads it and resets it to 0, so the two scope callbacks share it across separate
 * calls.
 */
package cyvatix.flights.search.engine.configuration.internal.domain

import android.app.ActivityManager
import android.app.Application
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import cyvatix.common.preferences.AppPreferences
import cyvatix.flights.search.engine.SearchStatus
import cyvatix.flights.search.engine.model.SearchSign
import cyvatix.flights.search.engine.scope.SearchScopeObserver
import cyvatix.flights.search.engine.usecase.status.ObserveSearchStatusUseCase
import cyvatix.shared.launch.BuildLaunchIntentUseCase
import cyvatix.shared.notifications.NotificationUtils
import io.denison.typedvalue.common.IntValue
import io.reactivex.Completable

internal class ShowSearchFinishedNotificationScopeObserver(
    private val observeSearchStatus: ObserveSearchStatusUseCase,
    private val app: Application,
    private val appPreferences: AppPreferences,
    private val notificationUtils: NotificationUtils,
    private val buildLaunchIntent: BuildLaunchIntentUseCase,
) : SearchScopeObserver {

    /**
     * The Completable stays active as long as the status stream does. Statuses are inspected only
     * for side effects and then dropped by ignoreElements. Each Finished emission seen while the
     * app is in the background posts a new notification.
     */
    override fun onSearchCreated(searchSign: SearchSign): Completable {
        return observeSearchStatus(searchSign)
            .doOnNext { status ->
                if (status is SearchStatus.Finished) {
                    if (!isAppRunning()) showNotification()
                }
            }
            .ignoreElements()
    }

    override fun onSearchRecycled(searchSign: SearchSign) {
        appPreferences.searchFinishedNotificationId.cancelAndClear(notificationUtils)
    }

    // True when one of this app's processes is in the foreground
    private fun isAppRunning(): Boolean {
        val activityService = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // runningAppProcesses may return null, which is treated as no processes. The check then
        // yields false, so a notification is shown.
        val runningProcesses =
            activityService.runningAppProcesses ?: emptyList<ActivityManager.RunningAppProcessInfo>()
        return runningProcesses.any { process ->
            process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                process.uid == app.applicationInfo.uid
        }
    }

    private fun showNotification() {
        val notificationId = notificationUtils.retrieveNextNotificationId()
        // The id is saved before posting so onSearchRecycled can cancel this exact notification. A
        // later call overwrites it, so only the latest id is kept.
        appPreferences.searchFinishedNotificationId.set(notificationId)

        val deepLinkIntent = buildLaunchIntent(20)
        // Using the notification id as the request code keeps the PendingIntents of different
        // notifications apart. FLAG_UPDATE_CURRENT refreshes the extras when a matching
        // PendingIntent already exists.
        val pendingIntent = PendingIntent.getActivity(
            app,
            notificationId,
            deepLinkIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )

        val body = app.resources.getString(ru.cyvatix.core.R.string.search_finished_notif_body)
        // setAutoCancel(true) removes the notification when tapped, but the stored id stays until
        // cancelAndClear runs.
        val notificationBuilder = NotificationCompat.Builder(app, "ru.cyvatix.channel.general")
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setSmallIcon(ru.cyvatix.core.R.drawable.ic_notification)
            .setContentTitle(app.getString(ru.cyvatix.core.R.string.tickets_search_finished))
            .setContentText(body)
            .setDefaults(NotificationCompat.DEFAULT_ALL).setAutoCancel(true)

        notificationBuilder.setColor(ContextCompat.getColor(app, ru.cyvatix.core.R.color.brand_primary_500))
        notificationBuilder.setContentIntent(pendingIntent)
        val notification = notificationBuilder.build()

        notificationUtils.notify(notificationId, notification)
    }
}

internal fun IntValue.cancelAndClear(notificationUtils: NotificationUtils) {
    val notificationId = get()
    // 0 marks that no notification is stored, so nothing is cancelled in that case. The value is
    // reset to 0 either way.
    if (notificationId != 0) {
        notificationUtils.notificationManager.cancel(notificationId)
    }
    set(0)
}
