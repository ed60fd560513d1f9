/*
 * Builds workers the way WorkManager does, through the default factory with hand-made
 * WorkerParameters, and runs doWork synchronously on the test thread. Expiry dates are computed
 * from today, so the document job's 8- and 3-month windows hold on any run date. The document
 * tests check that each window notifies once and that the stored window moves to the tighter one.
 * The start test waits for the job the app's start enqueued, and the profile test switches
 * connectivity and sign-in through Robolectric shadows and app storage.
 */
package ru.cyvatix.job

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Calendar
import java.util.Locale
import java.util.UUID
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import ru.cyvatix.api.subscriptions.objects.response.ItemSubscriptionCreatedResponse
import ru.cyvatix.core.search.params.Passengers
import ru.cyvatix.core.search.params.SearchParams
import ru.cyvatix.db.objects.PersonalInfo
import ru.cyvatix.dependencies.CyvatixDependencies
import ru.cyvatix.test.AppTestRunner

/** The document-validating and profile-actualize workers, created and run as WorkManager does. */
@RunWith(AppTestRunner::class)
class BackgroundJobsTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * The two lambdas are the progress and foreground updaters; both throw, so a worker that
     * reports progress or goes foreground fails the test. createWorkerWithDefaultFallback builds
     * the worker reflectively from its class name.
     */
    private fun run(worker: Class<out Worker>): ListenableWorker.Result {
        val executor = Executors.newSingleThreadExecutor()
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, executor,
            WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            { _, _, _ -> error("no progress") }, { _, _, _ -> error("no foreground") }
        )
        val job = WorkerFactory.getDefaultWorkerFactory()
            .createWorkerWithDefaultFallback(context, worker.name, params) as Worker
        return job.doWork()
    }

    /**
     * Gives the date that many months from today, less one day, in dd.MM.yyyy. With 6 the date
     * falls inside 8 months but not 3, with 2 it falls inside 3, and with 20 it falls outside 8.
     */
    private fun inMonths(months: Int): String = SimpleDateFormat("dd.MM.yyyy", Locale.US)
        .format(Calendar.getInstance().apply { add(Calendar.MONTH, months); add(Calendar.DAY_OF_MONTH, -1) }.time)

    /**
     * docId defaults to 0; passing an existing id, as the later step does, makes createOrUpdate
     * rewrite that same row.
     */
    private fun document(name: String, expires: String, docId: Int = 0) = PersonalInfo.Builder().apply {
        id = docId
        firstName = name; lastName = name; documentNumber = name; nationality = "DE"; countryCode = "DE"
        birthday = "01.01.1990"; expirationDate = expires
    }.build()

    private fun notifications(): List<Notification> =
        shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    @Test
    fun documentValidatingNotifiesOncePerExpiryWindow() {
        val documents = CyvatixDependencies.dependencies.cyvatixDbManager().personalInfoDatabaseModel
        val expiring = document("Ann", inMonths(6))
        documents.createOrUpdate(expiring)
        // An unparsable expiry must not stop the job: the run still returns success.
        documents.createOrUpdate(document("Bob", "not a date"))
        documents.createOrUpdate(document("Cid", inMonths(20)))

        assertEquals(ListenableWorker.Result.success(), run(DocumentValidatingJob::class.java))
        // Only the document inside the 8-month window is notified, and it is stored as notified.
        val first = notifications().single()
        assertEquals("A document expires within 8 months", first.extras.getString(Notification.EXTRA_TEXT))
        // The stored value 8 is the window already notified; the next run is expected to post
        // nothing for it.
        assertEquals(8, documents.getById(expiring.id)!!.notifiedAboutExpirationAfterMonths)

        // A second run posts nothing new for the same window.
        run(DocumentValidatingJob::class.java)
        assertEquals(1, notifications().size)

        // Once inside the 3-month window, the tightest window is notified.
        documents.createOrUpdate(document("Ann", inMonths(2), expiring.id).apply { notifiedAboutExpirationAfterMonths = 8 })
        // Ann's row now expires in about 2 months and already records window 8, so only the
        // 3-month window is new.
        run(DocumentValidatingJob::class.java)
        assertEquals("A document expires within 3 months", notifications().last().extras.getString(Notification.EXTRA_TEXT))
        assertEquals(3, documents.getById(expiring.id)!!.notifiedAboutExpirationAfterMonths)
    }

    @Test
    fun startSchedulesDocumentJobThatNotifiesSoonExpiringDocument() {
        // Stored before the main looper is idled, so the job started through the looper reads this
        // document.
        CyvatixDependencies.dependencies.cyvatixDbManager().personalInfoDatabaseModel.createOrUpdate(document("Dan", inMonths(2)))

        // The app's start enqueued the job once; WorkManager starts it through the main thread.
        val scheduled = WorkManager.getInstance(context).getWorkInfosForUniqueWork(DocumentValidatingJob::class.java.name).get()
        // The unique work name is the job's class name; exactly one unfinished entry means it was
        // enqueued once.
        assertEquals(1, scheduled.count { !it.state.isFinished })
        // Polls up to 200 times, idling the looper and sleeping 25 ms each time (about 5 s), until
        // a notification appears; later rounds do nothing.
        repeat(200) { if (notifications().isEmpty()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) } }
        val notification = notifications().single()
        assertEquals("A document expires soon", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("A document expires within 3 months", notification.extras.getString(Notification.EXTRA_TEXT))
        // The start created the channel the notification is posted to (Android 8 and later drop it otherwise).
        assertNotNull((context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).getNotificationChannel(notification.channelId))
    }

    @Test
    fun profileActualizeOfflineSucceedsWithoutFetchingAndOnlineSyncsTheSignedInUsersSubscriptions() {
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Kept so the online step can restore it; a null active network info makes the device
        // offline.
        val network = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)

        assertEquals(ListenableWorker.Result.success(), run(ProfileActualizeJob::class.java))
        // Offline the profile data is not actualized: the mailing actualization never started.
        assertEquals(0L, CyvatixDependencies.dependencies.appPreferences().lastMailingActualizationTimeMillis.get())

        // Online and signed in, the subscriptions part runs to its end (access conditions, actualize, the list): the
        // user's list at the subscriptions server (none) replaces a subscription the device still held.
        shadowOf(connectivity).setActiveNetworkInfo(network)
        // Adds the INTERNET capability to the active network, so a capability-based online check
        // also sees a connection.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        // A token together with authStatus 0 gives the signed-in state the subscriptions part runs
        // under.
        CyvatixDependencies.dependencies.profileStorage().apply { jwtToken = "work-test-token"; authStatus = 0 }
        val date = LocalDate.now().plusDays(30).toString()
        // Parsing a server-shaped response yields the object the app stores after creating a
        // subscription. Its id d1 is what the later lookups use, and its segment date is 30 days
        // ahead.
        val held = Gson().fromJson("""{"message":"ok","info":{"direction_subscription":{"id":"d1","adults":1,"children":0,
            "infants":0,"trip_class":"Y","segments":[{"origin_city":"MOW","destination_city":"LED","date":"$date"}],
            "price":{"value":4200},"created_at":"2026-01-10T10:00:00","updated_at":"2026-01-10T10:00:00"}}}""",
            ItemSubscriptionCreatedResponse::class.java)
        val subscriptions = CyvatixDependencies.dependencies.subscriptionsDBHandler()
        // Passengers, class, route, date and the price 4200 mirror the parsed response.
        subscriptions.addDirectionSubscription(held, SearchParams.Builder().addSegment("MOW", "LED", date)
            .passengers(Passengers(1, 0, 0)).tripClass("Y").currency("rub").source("").build(), 4200)
        assertEquals(ListenableWorker.Result.success(), run(ProfileActualizeJob::class.java))
        // Waits up to 200 × 25 ms for the row to go, since removal may finish after doWork
        // returns.
        repeat(200) { if (subscriptions.getDirection("d1") != null) Thread.sleep(25) }
        assertNull(subscriptions.getDirection("d1"))
    }
}
