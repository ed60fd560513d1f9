/*
 * Gathers app, device and network details into one key-value map for
 * ClientDeviceInfoHeaderBuilder, together with the affiliate marker, token and source supplied by
 * the caller. AppInfo, DeviceInfo and NetworkInfo are built once for each instance, while
 * getParams reads telephony and connectivity state again on every call. A value is null when its
 * service, permission or reading is missing. The map keeps those keys, and the builder drops them.
 * The class and getParams are open, so a subclass can supply other parameters.
 */
package com.ixdelia.utils.network

import android.Manifest
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager
import androidx.core.content.PermissionChecker
import com.ixdelia.utils.BuildInfo

public open class ClientDeviceInfoParams(
    context: Context,
    private val affiliateMarker: String?,
    private val appType: BuildInfo.AppType,
    private val token: String,
) {

    private val appInfo: AppInfo = AppInfo(context)
    /**
     * DeviceInfo starts an asynchronous model lookup, so the deviceModel read later in getParams
     * may already hold the refined name.
     */
    private val deviceInfo: DeviceInfo = DeviceInfo(context)
    private val networkInfo: NetworkInfo = NetworkInfo(context)

    public open fun getParams(source: String?): Map<String, String?> {

        val appId: String = appInfo.appId
        // Calbelor SDK and Ixdelia builds send fixed names. Every other app type sends its
        // package label.
        val appName: String = when (appType) {
            BuildInfo.AppType.SDK -> APPLICATION_SDK
            BuildInfo.AppType.IXDELIA -> APPLICATION_IXDELIA
            else -> appInfo.appName
        }
        val appVersionName: String = appInfo.appVersionName

        val telephonyManager: TelephonyManager? = networkInfo.telephonyManager
        // With no TelephonyManager, the carrier name, MCC and MNC are all null.
        val carrierName: String? = telephonyManager?.networkOperatorName
        val networkOperator: String? = telephonyManager?.networkOperator
        // networkOperator is the MCC followed by the MNC: for "25001" the MCC is "250" and the MNC
        // is "01". Any string shorter than five characters gives null for both.
        val mobileCountryCode: String? = if (networkOperator != null && networkOperator.length >= 5) {
            networkOperator.substring(0, 3)
        } else {
            null
        }
        val mobileNetworkCode: String? = if (networkOperator != null && networkOperator.length >= 5) {
            // substring(3) keeps everything after the MCC, so a three-digit MNC, as in "310260",
            // stays whole.
            networkOperator.substring(3)
        } else {
            null
        }

        // The connectivity calls below need ACCESS_NETWORK_STATE, so without that permission the
        // network type is null.
        val network: String? = if (
            PermissionChecker.checkSelfPermission(
                networkInfo.applicationContext,
                Manifest.permission.ACCESS_NETWORK_STATE,
            ) == PermissionChecker.PERMISSION_GRANTED
        ) {
            val connectivityManager: ConnectivityManager? = networkInfo.connectivityManager
            when {
                connectivityManager == null -> {
                    null
                }
                else -> {
                    val activeNetwork = connectivityManager.activeNetwork
                    // With no active network the capabilities are null, and the safe calls then
                    // fall through to the null branch.
                    val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
                    when {
                        // Wi-Fi is checked first, so a network with both transports reports
                        // "wifi". Any cellular network reports "3g", whatever its generation, and
                        // other transports give null.
                        networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true -> "wifi"
                        networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true -> "3g"
                        else -> null
                    }
                }
            }
        } else {
            null
        }

        // mapOf keeps insertion order, so the header lists keys in this order; null and empty
        // values stay in the map at this point.
        return mapOf(
            KEY_AFFILIATE_MARKER to affiliateMarker,
            KEY_APPLICATION_ID to appId,
            KEY_APPLICATION to appName,
            KEY_APPLICATION_VERSION to appVersionName,
            KEY_DEVICE_ID to deviceInfo.deviceId,
            KEY_DEVICE_MODEL to deviceInfo.deviceModel,
            KEY_DEVICE_TYPE to deviceInfo.deviceType,
            KEY_OS to deviceInfo.os,
            KEY_OS_API_LEVEL to deviceInfo.osApiLevel,
            KEY_OS_VERSION to deviceInfo.osVersion,
            KEY_NETWORK_CARRIER_NAME to carrierName,
            KEY_NETWORK_MCC to mobileCountryCode,
            KEY_NETWORK_MNC to mobileNetworkCode,
            KEY_NETWORK_TYPE to network,
            KEY_SOURCE to source,
            KEY_TOKEN to token,
        )
    }

    public companion object {
        /**
         * These strings are the keys written into the header, so renaming one changes the header's
         * content.
         */
        private const val KEY_AFFILIATE_MARKER = "affiliate_marker"
        private const val KEY_APPLICATION_ID = "application_id"
        private const val KEY_APPLICATION = "application"
        private const val KEY_APPLICATION_VERSION = "version"
        private const val KEY_DEVICE_ID = "device_id"
        private const val KEY_DEVICE_MODEL = "device_model"
        private const val KEY_DEVICE_TYPE = "type"
        private const val KEY_OS = "os"
        private const val KEY_OS_API_LEVEL = "os_api_level"
        private const val KEY_OS_VERSION = "os_version"
        private const val KEY_NETWORK_CARRIER_NAME = "carrier_name"
        private const val KEY_NETWORK_MCC = "mobile_country_code"
        private const val KEY_NETWORK_MNC = "mobile_network_code"
        private const val KEY_NETWORK_TYPE = "network"
        private const val KEY_SOURCE = "source"
        private const val KEY_TOKEN = "token"

        /**
         * Sent as the application name for IXDELIA builds in place of the package label.
         */
        public const val APPLICATION_IXDELIA: String = "Skylark"
        /**
         * Sent as the application name for SDK builds in place of the package label.
         */
        public const val APPLICATION_SDK: String = "sdk"
    }
}
