/*
 * Calls build() on the provided builder each time get() runs, which gives a new OkHttpClient per
 * call.
 */
package ru.cyvatix.di

import dagger.internal.Factory
import javax.inject.Provider
import okhttp3.OkHttpClient

class NetworkModule_ProvideAuthOkHttpClientFactory(
	val module: NetworkModule,
	val builderProvider: Provider<OkHttpClient.Builder>,
) : Factory<Any> {

	override fun get(): OkHttpClient = builderProvider.get().build()
}
