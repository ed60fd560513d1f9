/*
 * Provides the Retrofit call adapter factory, typed as Any. It creates RxJava 2 adapters whose
 * calls subscribe on the io scheduler from RxSchedulers, wrapped by ApiErrorCallAdapterFactory
 * together with the NetworkErrorHandler.
 */
package com.calbelor.api.di

import com.calbelor.api.error.ApiErrorCallAdapterFactory
import com.calbelor.api.error.NetworkErrorHandler
import com.ixdelia.utils.rx.RxSchedulers

import dagger.internal.Factory

import javax.inject.Provider

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

public class NetworkModule_ProvideCallAdapterFactoryFactory(
  public val module: NetworkModule,
  public val schedulersProvider: Provider<RxSchedulers>,
  public val errorHandlerProvider: Provider<NetworkErrorHandler>,
) : Factory<Any> {
  override fun get(): Any {
    val schedulers = schedulersProvider.get()
    val errorHandler = errorHandlerProvider.get()
    return ApiErrorCallAdapterFactory(
        RxJava2CallAdapterFactory.createWithScheduler(schedulers.io()), errorHandler)
  }
}
