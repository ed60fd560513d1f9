/*
 * Wraps BuyReviewApi.getService with the provided OkHttpClient. A null result is not returned; it
 * throws a NullPointerException that carries the given message.
 */
package ru.cyvatix.di

import dagger.internal.Factory
import java.util.Objects
import javax.inject.Provider
import okhttp3.OkHttpClient
import ru.cyvatix.api.buyreview.BuyReviewApi

class NetworkModule_ProvideAfterBuyServiceFactory(
	val module: NetworkModule,
	val clientProvider: Provider<OkHttpClient>,
) : Factory<Any> {

	override fun get(): BuyReviewApi.Service {
		val service = BuyReviewApi.getService(clientProvider.get())

		return Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method")
	}
}
