/*
 * Builds the blog API service on each get() by handing the client from okHttpClientProvider to
 * BlogApi.getService.
 */
package ru.cyvatix.di

import dagger.internal.Factory
import javax.inject.Provider
import okhttp3.OkHttpClient
import ru.cyvatix.api.blog.BlogApi

class NetworkModule_ProvideBlogServiceFactory(
  @JvmField val module: NetworkModule,
  @JvmField val okHttpClientProvider: Provider<*>
) : Factory<Any> {

  override fun get(): Any = BlogApi.getService(okHttpClientProvider.get() as OkHttpClient)
}
