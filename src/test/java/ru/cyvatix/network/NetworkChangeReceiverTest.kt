/*
 * Drives connectivity changes through Robolectric's ConnectivityManager shadow and a
 * CONNECTIVITY_ACTION broadcast, and collects what the app reports in two places: availability
 * events posted on the Otto bus, and values from ObserveConnectivityStatusUseCase. The order of
 * steps matters. The device starts offline before MainActivity resumes. The stream is subscribed
 * before any change. The test sits on the bus only around the two changes, so `posted` holds just
 * those changes while the stream also records its starting value.
 */
package ru.cyvatix.network

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import com.squareup.otto.Subscribe
import cyvatix.library.connectivity.ObserveConnectivityStatusUseCase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import ru.cyvatix.BusProvider
import ru.cyvatix.ottoevents.InternetAvailabilityChangedEvent
import ru.cyvatix.test.AppTestRunner
import ru.cyvatix.ui.activity.MainActivity

/**
 * The network-change receiver that a resumed screen registers posts each connectivity change once on the app's bus,
 * and the connectivity stream that the screens read follows it.
 */
@RunWith(AppTestRunner::class)
class NetworkChangeReceiverTest {

    /**
     * Availability values in the order the bus delivered them; filled only while this test is
     * registered on the bus.
     */
    private val posted = mutableListOf<Boolean>()

    /**
     * Otto finds this handler by its annotation and parameter type once BUS.register(this) runs.
     */
    @Subscribe
    fun onAvailability(event: InternetAvailabilityChangedEvent) {
        posted += event.isAvailable
    }

    @Test
    fun resumedScreenPostsEachChangeOnceToTheConnectivityStream() {
        val app = RuntimeEnvironment.getApplication()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // Replaces the active network's capabilities with a fresh set that has INTERNET only when
        // asked, then broadcasts the change. It idles the main looper so the receiver and its bus
        // post have run before this returns.
        fun change(internet: Boolean) {
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
                if (internet) shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            })
            app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Offline before the screen is set up, so the later change(true) is a real change and the
        // stream starts at false.
        change(false)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // test() records every value from subscription on; the first false is the offline state
        // set just above.
        val observed = ObserveConnectivityStatusUseCase(app)().test()
        // Registered only for the two changes, and unregistered in finally even if one throws, so
        // this instance never stays on the shared bus.
        BusProvider.BUS.register(this)
        try {
            change(true)
            change(false)
        } finally {
            BusProvider.BUS.unregister(this)
        }

        // Each change must be posted exactly once; a receiver registered twice would give [true,
        // true, false, false].
        assertEquals(listOf(true, false), posted)
        observed.assertValues(false, true, false)
    }
}
