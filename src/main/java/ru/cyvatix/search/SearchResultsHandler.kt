/*
 * Posts a notification when an SDK search finishes while the app is not in the foreground, and
 * reports it to statistics. At construction, unless the build is of the SDK app type, init
 * subscribes to the SDK search stream and keeps only final Results. For each result it checks the
 * running processes; when none in the foreground shares the app's uid, it calls showNotification
 * and sends a NotificationSend event. showNotification takes a fresh id, saves it in preferences
 * and uses it both as the PendingIntent request code and as the notification id.
 */
package ru.cyvatix.search

import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
import android.app.Application
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.res.Resources

import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import cyvatix.common.preferences.AppPreferences
import cyvatix.shared.launch.BuildLaunchIntentUseCase
import cyvatix.shared.notifications.NotificationUtils

import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.di.DaggerCalbelorSdkComponent
import com.calbelor.sdk.di.CalbelorSdkComponent
import com.calbelor.sdk.model.Search
import com.ixdelia.utils.AppBuildInfo
import com.ixdelia.utils.BuildInfo

import ru.cyvatix.core.R
import ru.cyvatix.repositories.pricecalendar.PriceChartLoader
import ru.cyvatix.repositories.searching.SearchDataRepository
import ru.cyvatix.repositories.searching.params.SearchParamsRepository
import ru.cyvatix.statistics.AsAppStatistics
import ru.cyvatix.statistics.event.AsStatisticsEvent

import timber.log.Timber

/**
 * appBuildInfo is only read in init and is not kept as a property.
 */
class SearchResultsHandler(
    appBuildInfo: AppBuildInfo,
     val app: Application,
    private val appPreferences: AppPreferences,
     val asAppStatistics: AsAppStatistics,
     val searchDataRepository: SearchDataRepository,
     val searchParamsRepository: SearchParamsRepository,
     val priceChartLoader: PriceChartLoader,
    private val notificationUtils: NotificationUtils,
    private val buildLaunchIntent: BuildLaunchIntentUseCase,
) {

    /**
     * The cast throws ClassCastException at construction if the SDK component was not built as
     * DaggerCalbelorSdkComponent.
     */
    private val hlSearchRepository: SearchRepository =
        (CalbelorSdkComponent.instance as DaggerCalbelorSdkComponent)
            .searchRepository()

    init {
        // In SDK builds no subscription is made, so this class never posts a search-finished
        // notification there.
        if (appBuildInfo.appType != BuildInfo.AppType.SDK) {
            hlSearchRepository.getSearchStream()
                .ofType(Search.Results::class.java)
                // Нужно дожидаться финального результата
                .filter(Search.Results::isFinal)
                .subscribe({ results ->
                    val appProcesses: MutableList<RunningAppProcessInfo> =
                        (app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).runningAppProcesses
                            ?: mutableListOf<RunningAppProcessInfo>()

                    // Не обрабатываем результат, если аппка запущена
                    val isForeground = appProcesses.any { processInfo: RunningAppProcessInfo ->
                        processInfo.importance == IMPORTANCE_FOREGROUND
                                && processInfo.uid == app.getApplicationInfo().uid
                    }
                    // A null process list falls back to an empty one, which makes isForeground
                    // false and lets the notification through.
                    if (!isForeground) {
                        showNotification(
                            R.string.hotels_search_finished,
                            21
                        )
                        // The event is sent only after showNotification returns; a missing
                        // searchInfo or searchId is sent as an empty string.
                        asAppStatistics.sendEvent(
                            AsStatisticsEvent.NotificationSend(
                                "Search",
                                "Search Finished",
                                "Hotels",
                                results.searchInfo?.searchId.orEmpty()
                            )
                        )
                    }
                }, { Timber.e(it) })
        }
    }

    fun showNotification(@StringRes titleStringResId: Int, launchSource: Int) {
        val id = notificationUtils.retrieveNextNotificationId()
        // The id is saved before posting, so preferences hold the id of the latest search-finished
        // notification.
        appPreferences.searchFinishedNotificationId.set(id)

        val intent = buildLaunchIntent(launchSource)
        // Using the notification id as the request code keeps each notification's PendingIntent
        // distinct; FLAG_UPDATE_CURRENT only replaces extras when a PendingIntent with the same
        // code and intent already exists.
        val pendingIntent = PendingIntent.getActivity(
            app,
            id,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT,
        )

        val resources: Resources = app.getResources()
        val content: String = resources.getString(R.string.search_finished_notif_body)

        val icon: Int = R.drawable.ic_notification

        val style = NotificationCompat.BigTextStyle()
            .bigText(content)

        // The body appears as content text when collapsed and through BigTextStyle when expanded;
        // auto-cancel removes the notification when it is tapped.
        val builder: NotificationCompat.Builder =
            NotificationCompat.Builder(app, "ru.cyvatix.channel.general")
                .setStyle(style)
                .setSmallIcon(icon)
                .setContentTitle(app.getString(titleStringResId))
                .setContentText(content)
                .setDefaults(Notification.DEFAULT_ALL)
                .setAutoCancel(true)

            builder.setColor(
                ContextCompat.getColor(
                    app,
                    R.color.brand_primary_500
                )
            )

        builder.setContentIntent(pendingIntent)

        // Posting uses the same id that was stored in preferences, so the stored id matches the
        // shown notification.
        notificationUtils.notify(id, builder.build())
    }
}
