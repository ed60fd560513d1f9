/*
 * Builds the Retrofit GateScriptsService on a supplied OkHttp builder: it adds a host interceptor
 * taken from DevSettings, pushes logging interceptors to the end and sets a fixed base URL.
 */
package ru.cyvatix.di

import cyvatix.common.devsettings.host.interceptors.HostInterceptor
import cyvatix.common.network.BaseRetrofitBuilder
import dagger.internal.Factory
import java.util.Collections
import javax.inject.Provider
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import ru.cyvatix.api.scripts.GateScriptsService
import ru.cyvatix.preferences.DevSettings

class NetworkModule_GateScripsServiceFactory(
	val module: NetworkModule,
	val clientBuilderProvider: Provider<OkHttpClient.Builder>,
	val devSettingsProvider: Provider<DevSettings>,
) : Factory<Any> {

	override fun get(): GateScriptsService {
		val builder = clientBuilderProvider.get()
		val devSettings = devSettingsProvider.get()
		// The host interceptor is added before the sort, so it lands after the other non-logging
		// interceptors. Sorting on a false/true key is stable, so for example [log, a, host]
		// becomes [a, host, log].
		builder.addInterceptor(HostInterceptor(devSettings.customGateScriptsHost))
		// Logging interceptors go last
		Collections.sort(builder.interceptors(), compareBy<Interceptor> { it is HttpLoggingInterceptor })

		val retrofit = BaseRetrofitBuilder.create(builder.build())
			.baseUrl("https://mobile-info.app.example/v1/")
			.build()

		return retrofit.create(GateScriptsService::class.java)
	}
}
