package ru.cyvatix.network

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import com.squareup.otto.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import ru.cyvatix.BusProvider
import ru.cyvatix.ottoevents.InternetAvailabilityChangedEvent
import ru.cyvatix.test.AppTestRunner

/** The manifest's network-change receiver posts the current availability on the app's bus at each connectivity broadcast. */
@RunWith(AppTestRunner::class)
class NetworkChangeReceiverTest {

    private val posted = mutableListOf<Boolean>()

    @Subscribe
    fun onAvailability(event: InternetAvailabilityChangedEvent) {
        posted += event.isAvailable
    }

    @Test
    fun connectivityBroadcastPostsAvailability() {
        val app = RuntimeEnvironment.getApplication()
        val connectivity = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        val network = (app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetwork
        BusProvider.BUS.register(this)
        try {
            connectivity.setNetworkCapabilities(network, ShadowNetworkCapabilities.newInstance())
            app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
            shadowOf(Looper.getMainLooper()).idle()

            connectivity.setNetworkCapabilities(network, ShadowNetworkCapabilities.newInstance().also {
                shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            })
            app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            BusProvider.BUS.unregister(this)
        }

        assertEquals(listOf(false, true), posted)
    }
}
