/*
 * Gathers facts about the device, its connection and the stored user identity from the Application
 * and system services. Each property reads its source again on every access, so nothing is cached
 * and repeated reads may differ.
 */
package ru.cyvatix.source

import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.telephony.TelephonyManager
import cyvatix.library.connectivity.IsInternetAvailableUseCase
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.ixdelia.utils.network.ClientDeviceInfoHeaderBuilder
import ru.cyvatix.core.identification.UserIdentificationPrefs
import ru.cyvatix.core.utils.CoreDefined
import ru.cyvatix.network.NetworkConnectionType
import ru.cyvatix.utils.AndroidUtils

class DeviceDataProvider(
     val application: Application,
     val clientDeviceInfoHeaderBuilder: ClientDeviceInfoHeaderBuilder,
     val isInternetAvailable: IsInternetAvailableUseCase
) {

    val resources: Resources
        get() = application.resources

    val isPhone: Boolean
        get() = AndroidUtils.isPhone(application)

    val host: String
        get() = CoreDefined.getHost(application)

    /**
     * Wi-Fi is checked before mobile data, so a device with both reports WIFI; CONNECTING counts
     * the same as CONNECTED.
     */
    val networkType: NetworkConnectionType
        get() {
            // A missing service leaves manager null, the safe calls yield null, and null is not in
            // the array, so the result falls through to UNKNOWN.
            val manager = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            val isWifiConnected = manager?.getNetworkInfo(ConnectivityManager.TYPE_WIFI)?.state in arrayOf(
                NetworkInfo.State.CONNECTED,
                NetworkInfo.State.CONNECTING
            )

            if (isWifiConnected) {
                return NetworkConnectionType.WIFI
            }

            val isMobileConnected =
                manager?.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)?.state in arrayOf(
                    NetworkInfo.State.CONNECTED,
                    NetworkInfo.State.CONNECTING
                )
            return if (isMobileConnected) {
                // Any connected or connecting mobile network is reported as MOBILE_3G.
                NetworkConnectionType.MOBILE_3G
            } else {
                NetworkConnectionType.UNKNOWN
            }
        }

    val carrier: String
        get() {
            val manager =
                application.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
            val carrier = manager?.networkOperatorName
            // A missing telephony service or null operator name yields an empty string.
            return carrier ?: ""
        }

    /**
     * A new UserIdentificationPrefs is created on each read of token or marker.
     */
    val token: String
        get() = UserIdentificationPrefs(application).token

    val marker: String
        get() = UserIdentificationPrefs(application).marker

    /**
     * The function shares its name with the constructor property and delegates to that use case's
     * invoke().
     */
    fun isInternetAvailable(): Boolean = isInternetAvailable.invoke()

    fun googlePlayServicesAvailable(): Boolean {
        // Only SUCCESS counts as available; any other result, such as a missing or outdated
        // install, gives false.
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
            application,
            GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE
        ) == ConnectionResult.SUCCESS
    }
}
