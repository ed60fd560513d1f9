/*
 * Creates the AuthService through AuthServiceFactory, using the application path from the provided
 * ApiPathProvider and the provided OkHttp builder. If the factory returns null, it throws a
 * NullPointerException with a message.
 */
package ru.cyvatix.di

import dagger.internal.Factory
import java.util.Objects
import javax.inject.Provider
import okhttp3.OkHttpClient
import ru.cyvatix.api.ApiPathProvider
import ru.cyvatix.api.authorization.AuthService
import ru.cyvatix.api.authorization.AuthServiceFactory

class NetworkModule_ProvideAuthServiceFactory(
	val module: NetworkModule,
	val apiPathProvider: Provider<ApiPathProvider>,
	val builderProvider: Provider<OkHttpClient.Builder>,
) : Factory<Any> {
	override fun get(): AuthService {
		val service = AuthServiceFactory.create(
			apiPathProvider.get().applicationPath,
			builderProvider.get(),
		)

		return Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method")
	}
}
