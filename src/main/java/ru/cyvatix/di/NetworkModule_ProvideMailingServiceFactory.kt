/*
 * Backs two bindings with one Factory: classId 0 creates a MailingService over the provided
 * OkHttpClient, and classId 1 builds an EmergencyInformerModelBuilder from an informer interactor
 * and a model provider.
 */
package ru.cyvatix.di

import cyvatix.flights.search.informer.domain.interactor.EmergencyInformerInteractor
import cyvatix.flights.search.informer.presentation.EmergencyInformerModelBuilder
import cyvatix.flights.search.informer.presentation.EmergencyInformerModelProvider
import dagger.internal.Factory
import javax.inject.Provider
import okhttp3.OkHttpClient
import ru.cyvatix.api.mailing.MailingService
import ru.cyvatix.api.mailing.MailingServiceFactory

// classId selects which binding this shared factory provides
class NetworkModule_ProvideMailingServiceFactory private constructor(
  @JvmField val classId: Int,
  @JvmField val module: Any,
  @JvmField val okHttpClientProvider: Provider<*>
) : Factory<Any> {

  /**
   * Selects classId 1; the okHttpClientProvider field then supplies the interactor and the module
   * Provider supplies the model provider.
   */
  constructor(okHttpClientProvider: Provider<*>, module: Provider<*>) : this(1, module, okHttpClientProvider)

  constructor(module: NetworkModule, okHttpClientProvider: Provider<*>) : this(0, module, okHttpClientProvider)

  override fun get(): Any {
    return when (classId) {
      0 -> {
        val okHttpClientProvider = okHttpClientProvider.get() as OkHttpClient
        val service: MailingService = MailingServiceFactory.create(okHttpClientProvider)
        service
      }
      else -> {
        // A fresh builder is created on each get call.
        val interactor = okHttpClientProvider.get() as EmergencyInformerInteractor
        val provider = (module as Provider<*>).get() as EmergencyInformerModelProvider
        EmergencyInformerModelBuilder(interactor, provider)
      }
    }
  }
}
