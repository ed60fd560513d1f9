/*
 * Builds one of five unrelated values selected by classId, which each constructor sets from its
 * first parameter type: the HTTP cache, a payment-success router, a Retrofit service, search
 * params or the notification manager. applicationProvider supplies the single input for every
 * branch except branch 1. There module's provider also supplies the AuthRouter. The other
 * constructors store a module object that get() never reads.
 */
package com.calbelor.api.di

import android.app.Application
import android.app.NotificationManager

import cyvatix.common.navigation.AppRouter
import cyvatix.flights.booking.paymentsuccess.impl.navigation.PaymentSuccessRouter
import cyvatix.profile.auth.api.AuthRouter
import cyvatix.profile.findticket.data.service.PartnersInfoService
import cyvatix.profile.findticket.di.FindTicketFeatureModule

import com.calbelor.sdk.model.SearchInitialData
import com.calbelor.sdk.model.SearchParams
import com.calbelor.ui.screen.search.SearchScreenModule

import dagger.internal.Factory

import java.io.File

import javax.inject.Provider

import okhttp3.Cache

import retrofit2.Retrofit

import ru.cyvatix.di.AppModule

/**
 * Shared factory; [classId] selects what [get] builds:
 * 0 - HTTP [Cache], 1 - [PaymentSuccessRouter], 2 - [PartnersInfoService],
 * 3 - [SearchParams], otherwise - [NotificationManager].
 */
public class NetworkModule_ProvideHttpCacheFactory : Factory<Any> {
  public val classId: Int
  public val module: Any
  public val applicationProvider: Provider<*>

  /**
   * The only constructor that stores module as a Provider, which branch 1 needs for its cast.
   */
  public constructor(applicationProvider: Provider<*>, module: Provider<*>) {
    classId = 1
    this.applicationProvider = applicationProvider
    this.module = module
  }

  public constructor(module: FindTicketFeatureModule, applicationProvider: Provider<*>) {
    classId = 2
    this.module = module
    this.applicationProvider = applicationProvider
  }

  public constructor(module: NetworkModule, applicationProvider: Provider<*>) {
    classId = 0
    this.module = module
    this.applicationProvider = applicationProvider
  }

  public constructor(module: SearchScreenModule, applicationProvider: Provider<*>) {
    classId = 3
    this.module = module
    this.applicationProvider = applicationProvider
  }

  public constructor(module: AppModule, applicationProvider: Provider<*>) {
    classId = 4
    this.module = module
    this.applicationProvider = applicationProvider
  }

  override fun get(): Any = when (classId) {
    0 -> {
      val application = applicationProvider.get() as Application
      val file = File(application.cacheDir, "http")
      // 31457280 bytes is 30 × 1024 × 1024, a 30 MiB size cap for the cache kept under "http" in
      // the app's cache directory.
      Cache(file, 31457280L)
    }
    1 -> {
      val appRouter = applicationProvider.get() as AppRouter
      val authRouter = (module as Provider<*>).get() as AuthRouter
      PaymentSuccessRouter(appRouter, authRouter)
    }
    2 -> {
      val retrofit = applicationProvider.get() as Retrofit
      // Retrofit.create returns a proxy that implements PartnersInfoService. The Retrofit cast is
      // needed because applicationProvider is untyped.
      retrofit.create(PartnersInfoService::class.java)
    }
    3 -> {
      val searchInitialData = applicationProvider.get() as SearchInitialData
      searchInitialData.searchParams
    }
    else -> {
      val application = applicationProvider.get() as Application
      // "notification" is the value of Context.NOTIFICATION_SERVICE, so the result is the system
      // NotificationManager.
      application.getSystemService("notification") as NotificationManager
    }
  }
}
