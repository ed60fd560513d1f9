/*
 * Returns an OkHttpClient built straight from whatever builder the provider gives, adding nothing
 * of its own.
 */
package com.calbelor.api.di

import dagger.internal.Factory

import javax.inject.Provider

import okhttp3.OkHttpClient

public class NetworkModule_ProvideDefaultOkHttpClientFactory(
  public val module: NetworkModule,
  public val builderProvider: Provider<OkHttpClient.Builder>,
) : Factory<OkHttpClient> {
  override fun get(): OkHttpClient = builderProvider.get().build()
}
