/*
 * Extends a supplied OkHttp builder with a JWT header interceptor and a second provided
 * interceptor, then moves logging interceptors to the end and returns the same builder.
 */
package ru.cyvatix.di

import dagger.internal.Factory
import java.util.Collections
import javax.inject.Provider
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import ru.cyvatix.api.JwtHeaderInterceptor

class NetworkModule_ProvideAuthOkHttpClientBuilderFactory(
	val module: NetworkModule,
	val builderProvider: Provider<OkHttpClient.Builder>,
	val jwtHeaderInterceptorProvider: Provider<JwtHeaderInterceptor>,
	val unauthorizedInterceptorProvider: Provider<Interceptor>,
) : Factory<Any> {

	override fun get(): OkHttpClient.Builder {
		val builder = builderProvider.get()
		// The stable sort keeps the order in which interceptors were added, so a builder that
		// starts as [log] ends as [jwt, unauthorized, log].
		builder.addInterceptor(jwtHeaderInterceptorProvider.get())
		builder.addInterceptor(unauthorizedInterceptorProvider.get())
		// Logging interceptors go last
		Collections.sort(builder.interceptors(), compareBy<Interceptor> { it is HttpLoggingInterceptor })

		return builder
	}
}
