/*
 * Launches MainActivity with notification intents and checks which screen or tab each one leads
 * to. When the test instance is built, an interceptor is added to the app's composite statistics
 * tracker. It records the launch method of every AppLaunch event, so the tests can check that each
 * launch is counted once, as "push". The second test builds its intents with the app's own launch
 * intent use case and launches two activities in turn.
 */
package ru.cyvatix.ui

import android.content.Intent
import android.os.Looper
import com.calbelor.ui.navigation.HotelsTab
import cyvatix.common.statistics.api.CompositeTracker
import cyvatix.common.statistics.api.StatisticsEvent
import cyvatix.common.statistics.api.StatisticsInterceptor
import cyvatix.common.statistics.api.StatisticsParam
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.cyvatix.dependencies.CyvatixDependencies
import ru.cyvatix.di.AppComponent
import ru.cyvatix.navigation.SearchTab
import ru.cyvatix.screen.documents.DocumentCreationActivity
import ru.cyvatix.test.AppTestRunner
import ru.cyvatix.ui.activity.MainActivity

/** Opening the app from a notification: the launch type picks the screen, and the launch is counted as "push". */
@RunWith(AppTestRunner::class)
class PushLaunchTest {

    /** The launch methods of the AppLaunch events the app's statistics tracker sends. */
    private val launchMethods = mutableListOf<Any?>().also { methods ->
        (AppComponent.appComponent.statisticsTracker() as CompositeTracker).interceptors += object : StatisticsInterceptor {
            // Casts the chain to read its event map and records LaunchMethod when an AppLaunch
            // event is present. It then passes the same events on, so tracking continues as
            // before.
            override fun intercept(chain: StatisticsInterceptor.Chain) =
                (chain as cyvatix.common.statistics.api.StatisticsInterceptorChain).events.also { events ->
                    events[StatisticsEvent.AppLaunch]?.let { methods += it[StatisticsParam.LaunchMethod] }
                }.let { chain.proceed(it) }
        }
    }

    /**
     * Idling after setup lets work posted during launch run before the test reads the router or
     * the started activities.
     */
    private fun launch(intent: Intent): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun documentExpiryNotificationOpensTheDocument() {
        val app = RuntimeEnvironment.getApplication()
        val activity = launch(Intent(app, MainActivity::class.java).putExtra("KEY_LAUNCH_TYPE", 9).putExtra("id", 5))

        // nextStartedActivity is the first activity the launch started; the id extra must arrive
        // there as passenger_id.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(DocumentCreationActivity::class.java.name, started.component?.className)
        assertEquals(5, started.getIntExtra("passenger_id", -1))
        assertEquals(listOf("push"), launchMethods)
    }

    @Test
    fun pushLaunchIntentsSwitchTabs() {
        val buildLaunchIntent = CyvatixDependencies.dependencies.buildLaunchIntentUseCase()

        val hotels = launch(buildLaunchIntent(21))
        assertEquals(HotelsTab, hotels.appRouter.currentTab())

        // Two launches in one test, so launchMethods must hold exactly two entries, one per
        // activity.
        val flights = launch(buildLaunchIntent(20))
        assertEquals(SearchTab, flights.appRouter.currentTab())
        assertEquals(listOf("push", "push"), launchMethods)
    }
}
