package cyvatix.library.connectivity

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import io.reactivex.Observable

/**
 * Emits whether the device is connected to the internet: the current state first, then each
 * change of it.
 */
class ObserveConnectivityStatusUseCase(private val application: Application) {

    private val isInternetAvailable = IsInternetAvailableUseCase(application)

    operator fun invoke(): Observable<Boolean> = Observable.create<Boolean> { emitter ->
        val connectivityManager = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val connectedNetworks = mutableSetOf<Network>()

        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                synchronized(connectedNetworks) { connectedNetworks.add(network) }
                emitter.onNext(true)
            }

            override fun onLost(network: Network) {
                val anyLeft = synchronized(connectedNetworks) {
                    connectedNetworks.remove(network)
                    connectedNetworks.isNotEmpty()
                }
                emitter.onNext(anyLeft)
            }
        }

        emitter.onNext(isInternetAvailable())
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(),
            callback
        )
        emitter.setCancellable { connectivityManager.unregisterNetworkCallback(callback) }
    }.distinctUntilChanged()
}
