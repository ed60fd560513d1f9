/*
 * Builds an OkHttpClient for the trap host. It takes a builder from the injected provider, adds a
 * HostInterceptor bound to the trapHost value from DevSettings, reorders the builder's
 * interceptors with LoggingInterceptorLastComparator and then builds the client. A new client is
 * produced on every get() call.
 */
package ru.cyvatix.di

import cyvatix.common.devsettings.host.interceptors.HostInterceptor
import cyvatix.common.network.LoggingInterceptorLastComparator

import dagger.internal.Factory

import java.util.Collections

import javax.inject.Provider

import okhttp3.OkHttpClient

import ru.cyvatix.preferences.DevSettings

class NetworkModule_ProvideTrapOkHttpClientFactory : Factory<Any> {
    @JvmField val module: NetworkModule
    @JvmField val builderProvider: Provider<OkHttpClient.Builder>
    @JvmField val devSettingsProvider: Provider<DevSettings>

    constructor(
        module: NetworkModule,
        builderProvider: Provider<OkHttpClient.Builder>,
        devSettingsProvider: Provider<DevSettings>
    ) {
        this.module = module
        this.builderProvider = builderProvider
        this.devSettingsProvider = devSettingsProvider
    }

    override fun get(): Any {
        val builder = builderProvider.get()
        val devSettings = devSettingsProvider.get()
        // The interceptor is added before the sort, so it takes part in the reordering.
        builder.addInterceptor(HostInterceptor(devSettings.trapHost))
        // Keep the interceptors in the order used by the shared retrofit builder
        Collections.sort(builder.interceptors(), LoggingInterceptorLastComparator.INSTANCE)
        // build() takes the interceptor list as it stands at this point, so any change to the
        // order has to happen before this call.
        return builder.build()
    }
}
