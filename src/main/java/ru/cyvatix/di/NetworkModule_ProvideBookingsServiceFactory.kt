/*
 * One class serves two unrelated bindings, and each public constructor fixes classId to 0 or 1.
 * Binding 0 is the bookings service, built from the application path and the OkHttp client.
 * Binding 1 is a favorites repository, built from storage, schedulers and a search repository. The
 * field names follow binding 0, so in branch 1 apiPathProvider holds the FavoritesStorage provider
 * and okHttpClientProvider holds the RxSchedulers provider.
 */
package ru.cyvatix.di

import com.calbelor.core.db.api.storage.FavoritesStorage
import com.calbelor.core.favorites.repo.FavoritesRepositoryImpl
import com.calbelor.sdk.SearchRepository
import com.ixdelia.utils.rx.RxSchedulers
import dagger.internal.Factory
import javax.inject.Provider
import okhttp3.OkHttpClient
import ru.cyvatix.api.ApiPathProvider
import ru.cyvatix.api.bookings.BookingsServiceFactory

/**
 * classId chooses what get() builds: 0 (NetworkModule constructor) the BookingsService, 1 (three
 * providers) FavoritesRepositoryImpl, whose third provider is kept in module.
 */
class NetworkModule_ProvideBookingsServiceFactory private constructor(
  @JvmField val classId: Int,
  @JvmField val module: Any,
  @JvmField val apiPathProvider: Provider<*>,
  @JvmField val okHttpClientProvider: Provider<*>
) : Factory<Any> {

  constructor(
    module: NetworkModule,
    apiPathProvider: Provider<*>,
    okHttpClientProvider: Provider<*>
  ) : this(0, module, apiPathProvider, okHttpClientProvider)

  /**
   * Puts searchRepositoryProvider into module, which get() casts back to Provider, and shifts the
   * other two providers into the path and client slots.
   */
  constructor(
    favoritesStorageProvider: Provider<*>,
    rxSchedulersProvider: Provider<*>,
    searchRepositoryProvider: Provider<*>
  ) : this(1, searchRepositoryProvider, favoritesStorageProvider, rxSchedulersProvider)

  override fun get(): Any {
    return when (classId) {
      0 -> {
        val apiPathProvider = apiPathProvider.get() as ApiPathProvider
        val okHttpClient = okHttpClientProvider.get() as OkHttpClient
        BookingsServiceFactory.create(apiPathProvider.applicationPath, okHttpClient)
      }
      else -> FavoritesRepositoryImpl(
        apiPathProvider.get() as FavoritesStorage,
        okHttpClientProvider.get() as RxSchedulers,
        (module as Provider<*>).get() as SearchRepository
      )
    }
  }
}
