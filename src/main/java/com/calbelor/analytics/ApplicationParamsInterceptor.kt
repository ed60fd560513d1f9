/*
 * Stamps every analytics event with app-wide parameters before handing the events on down the
 * interceptor chain. The constructor fixes the app name and build channel once. Each intercept
 * call refreshes the connection type, merges all three values into every event's parameter map,
 * and passes the same events to chain.proceed.
 */
package com.calbelor.analytics

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

import cyvatix.common.statistics.api.StatisticsEvent
import cyvatix.common.statistics.api.StatisticsInterceptor
import cyvatix.common.statistics.api.StatisticsInterceptorChain
import cyvatix.common.statistics.api.StatisticsParam

import com.google.android.gms.common.wrappers.InstantApps
import com.ixdelia.utils.BuildInfo

import java.util.Locale

class ApplicationParamsInterceptor(
    private val application: Application,
    appType: BuildInfo.AppType,
    store: String = ""
) : StatisticsInterceptor {

    private val additionalParams = mutableMapOf<StatisticsParam, Any>()

    init {
        // The when must cover every AppType, so CALBELOR, for example, becomes "calbelor".
        additionalParams[StatisticsParam.App] = when (appType) {
            BuildInfo.AppType.CYVATIX -> "Cyvatix"
            BuildInfo.AppType.IXDELIA -> "Ixdelia"
            BuildInfo.AppType.CALBELOR -> "Calbelor"
            BuildInfo.AppType.SDK -> "SDK"
        }.toLowerCase(Locale.getDefault())

        // Instant-app launches report "instantapp"; otherwise the given store is used, which is
        // empty by default.
        additionalParams[StatisticsParam.AndroidBuild] = if (InstantApps.isInstantApp(application)) {
            "instantapp"
        } else {
            store
        }
    }

    override fun intercept(chain: StatisticsInterceptor.Chain): Map<StatisticsEvent, Map<StatisticsParam, Any>> {
        // This smart cast exposes events; any other Chain implementation throws ClassCastException
        // here.
        chain as StatisticsInterceptorChain

        val events = chain.events
        val connectivityManager = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        additionalParams[StatisticsParam.ConnectionType] = when {
            networkCapabilities == null -> "Unknown"
            // The checks run in this order, so a network with both Ethernet and Wi-Fi reports
            // "Ethernet".
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "Ethernet"
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "Wi-Fi"
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "Cellular"
            else -> "Unknown"
        }

        // putAll overwrites any of these keys that an event already carries.
        events.values.forEach { params ->
            params.putAll(additionalParams)
        }

        return chain.proceed(events)
    }
}
