/*
 * Adds an attribution header to each outgoing OkHttp request, built from the AppsFlyer UID and the
 * application package name. intercept rebuilds the request through addAppsflyerHeader and passes
 * the copy down the chain. When the UID is null, the request goes on without the header.
 */
package ru.cyvatix.api

import android.app.Application
import cyvatix.common.statistics.appsflyer.AppsFlyer
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

class AppsflyerHeaderInterceptor(private val app: Application, private val appsFlyer: AppsFlyer) : Interceptor {

    companion object {
        const val APPSFLYER_HEADER = "Appsflyer-Info"
        const val APPSFLYER_DEVICE_ID = "device_id"
        const val APPSFLYER_APP_ID = "app_id"
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(
            addAppsflyerHeader(
                request = chain.request(),
                app = app
            )
        )
    }

    private fun addAppsflyerHeader(request: Request, app: Application): Request {
        val newBuilder = request.newBuilder().apply {
            // The UID is read again on every request, so one that becomes available later is sent
            // from then on.
            val deviceId = appsFlyer.getAppsFlyerUID()
            val appId = app.packageName

            if (deviceId != null) {
                addHeader(
                    name = APPSFLYER_HEADER,
                    value = composeAppsflyerHeader(
                        appsFlyerDeviceId = deviceId,
                        appsFlyerAppId = appId
                    )
                )
            }
        }.build()

        return newBuilder
    }

    /**
     * Gives "app_id=<package>;device_id=<uid>;", with a semicolon closing each pair.
     */
    private fun composeAppsflyerHeader(appsFlyerDeviceId: String, appsFlyerAppId: String) =
        "$APPSFLYER_APP_ID=$appsFlyerAppId;" + "$APPSFLYER_DEVICE_ID=$appsFlyerDeviceId;"
}
