/*
 * Queries the connectivity service on each call; a missing service or no active network yields
 * false.
 */
package cyvatix.library.connectivity

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

/**
 * Tells whether the device has a network connection to the internet right now.
 */
class IsInternetAvailableUseCase(private val application: Application) {

    @Suppress("DEPRECATION")
    operator fun invoke(): Boolean {
        val connectivityManager =
            application.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        // From API 23 the active network must report the internet capability. Older releases use
        // the deprecated NetworkInfo connected flag, hence the suppression on the method.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        } else {
            connectivityManager.activeNetworkInfo?.isConnected == true
        }
    }
}
