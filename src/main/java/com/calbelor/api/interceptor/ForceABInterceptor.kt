package com.calbelor.api.interceptor

import com.calbelor.core.developer.preferences.DeveloperPreferences
import com.ixdelia.utils.BuildInfo
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * In debug builds, asks the server for the A/B group set in the developer settings; release
 * builds and an empty setting leave requests as they are.
 */
class ForceABInterceptor(
    private val buildInfo: BuildInfo,
    private val developerPreferences: DeveloperPreferences,
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val forcedAb = developerPreferences.forceABValue.get()
        val request = if (buildInfo.debug && forcedAb.isNotEmpty()) {
            chain.request().newBuilder()
                .header(FORCE_AB_HEADER, forcedAb)
                .build()
        } else {
            chain.request()
        }
        return chain.proceed(request)
    }

    companion object {
        const val FORCE_AB_HEADER = "Force-AB"
    }
}
