/*
 * Serves four products through one Factory keyed by classId. The AppModule constructor sets 0, and
 * get() hands back the AssetManager of the Application that appProvider returns. The
 * three-argument constructor stores a second Provider in the Any-typed module field together with
 * an id from the caller. For those ids get() builds an OrderDetailsRouter (1), a
 * VibeFilterPresenter (2) or a SubscriptionsListFlexibleEventsModifier (any other id). Each branch
 * reads its providers anew on every call.
 */
package ru.cyvatix.di

import android.app.Application
import android.content.res.AssetManager

import cyvatix.common.navigation.AppRouter
import cyvatix.flights.booking.assisted.orderdetails.OrderDetailsRouter

import com.calbelor.ui.screen.filters.vibe.VibeFilterContract
import com.calbelor.ui.screen.filters.vibe.VibeFilterPresenter
import com.ixdelia.utils.resources.StringProvider
import com.ixdelia.utils.rx.RxSchedulers

import dagger.internal.Factory

import java.util.Objects

import javax.inject.Provider

import ru.cyvatix.screen.subscriptionsall.domain.mapping.AllSubscriptionsCommonRepository
import ru.cyvatix.screen.subscriptionsall.domain.mapping.AllSubscriptionsFlexibleRepository
import ru.cyvatix.screen.subscriptionsall.domain.modification.SubscriptionsListFlexibleEventsModifier

public class AppModule_ProvideAssetsFactory : Factory<Any> {
  // Selects which of the merged factories this instance serves.
  @JvmField
  public val classId: Int

  @JvmField
  public val appProvider: Provider<*>

  @JvmField
  public val module: Any

  /**
   * Passing 0 here makes get() cast the Provider to AppModule, which throws ClassCastException.
   * This constructor fits only ids from 1 upward.
   */
  public constructor(appProvider: Provider<*>, module: Provider<*>, classId: Int) {
    this.classId = classId
    this.appProvider = appProvider
    this.module = module
  }

  public constructor(module: AppModule, appProvider: Provider<*>) {
    this.classId = 0
    this.module = module
    this.appProvider = appProvider
  }

  override public fun `get`(): Any = when (classId) {
    0 -> {
      val appModule = module as AppModule
      val application = appProvider.`get`() as Application
      Objects.requireNonNull(appModule)
      // Taken from the Application rather than built here. The AppModule is only null-checked and
      // plays no further part.
      val assets: AssetManager = application.assets
      assets
    }
    1 -> {
      val router = appProvider.`get`() as AppRouter
      val provider = (module as Provider<*>).`get`() as StringProvider
      OrderDetailsRouter(router, provider)
    }
    2 -> {
      val interactor = appProvider.`get`() as VibeFilterContract.Interactor
      val schedulers = (module as Provider<*>).`get`() as RxSchedulers
      VibeFilterPresenter(interactor, schedulers)
    }
    else -> {
      val flexibleRepository = appProvider.`get`() as AllSubscriptionsFlexibleRepository
      val commonRepository = (module as Provider<*>).`get`() as AllSubscriptionsCommonRepository
      SubscriptionsListFlexibleEventsModifier(flexibleRepository, commonRepository)
    }
  }
}
