package com.calbelor.api.di

import com.ixdelia.core.shortener.UrlShortener
import okhttp3.Interceptor

/**
 * Builds the hotels server clients. A given [urlShortener] is used as it is; [monitoringInterceptor]
 * watches the traffic of debug builds.
 */
class NetworkModule(
    val urlShortener: UrlShortener?,
    val monitoringInterceptor: Interceptor?,
)
