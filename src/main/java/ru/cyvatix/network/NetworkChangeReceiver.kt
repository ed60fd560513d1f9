/*
 * Checks internet availability on each broadcast and posts the result as an
 * InternetAvailabilityChangedEvent on the app bus.
 */
package ru.cyvatix.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import ru.cyvatix.BusProvider
import ru.cyvatix.dependencies.CyvatixDependencies
import ru.cyvatix.ottoevents.InternetAvailabilityChangedEvent

@Deprecated("")
open class NetworkChangeReceiver : BroadcastReceiver() {
    /**
     * The intent is not read; each broadcast posts exactly one event, even when availability has
     * not changed.
     */
    override fun onReceive(context: Context, intent: Intent) {
        val component = CyvatixDependencies.dependencies
        val isAvailable = component.isInternetAvailableUseCase().invoke()
        if (isAvailable) {
            BusProvider.BUS.post(InternetAvailabilityChangedEvent(true))
        } else {
            BusProvider.BUS.post(InternetAvailabilityChangedEvent(false))
        }
    }
}
