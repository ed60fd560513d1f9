/*
 * Builds one of four unrelated objects on each get() call, chosen by a classId fixed at
 * construction: the three-argument constructor takes the id directly, the zzbaw constructor fixes
 * it at 3, and create() fixes it at 2. For ids 0 to 2, get() reads both stored providers and casts
 * their results to the constructor parameter types, so a provider of the wrong type fails with
 * ClassCastException only when get() runs.
 */
package com.calbelor.ui.screen.filters.stars

import android.app.Application
import cyvatix.common.navigation.AppRouter
import cyvatix.flights.booking.assisted.domain.model.AssistedBookingInitParams
import cyvatix.flights.booking.assisted.error.unexpectederror.UnexpectedErrorRouter
import cyvatix.flights.search.travelrestrictions.distribution.CountTicketsRestrictionsDistributionUseCase
import cyvatix.flights.search.travelrestrictions.distribution.DetectIfTicketUncertainUseCase
import cyvatix.flights.search.travelrestrictions.distribution.DetectIfTicketUnreliableUseCase
import com.google.android.gms.internal.ads.zzbaw
import com.ixdelia.utils.rx.RxSchedulers
import dagger.internal.Factory
import javax.inject.Provider
import ru.cyvatix.subscriptions.SubscriptionsDatabaseHelper

// Shared factory: classId selects which object get() builds from the two stored providers.
class StarRatingFilterPresenter_Factory : Factory<Any> {

  private val classId: Int
  /**
   * Typed Any so the second constructor can store its zzbaw argument; ids 0 to 2 cast it to
   * Provider, and the else branch never reads it.
   */
  private val rxSchedulersProvider: Any
  private val interactorProvider: Provider<*>

  constructor(interactorProvider: Provider<*>, rxSchedulersProvider: Provider<*>, classId: Int) {
    this.classId = classId
    this.interactorProvider = interactorProvider
    this.rxSchedulersProvider = rxSchedulersProvider
  }

  constructor(rxSchedulersProvider: zzbaw, interactorProvider: Provider<*>) {
    // Any id other than 0, 1 or 2 reaches the else branch, so 3 builds a
    // SubscriptionsDatabaseHelper from interactorProvider alone.
    classId = 3
    this.rxSchedulersProvider = rxSchedulersProvider
    this.interactorProvider = interactorProvider
  }

  override fun get(): Any =
    when (classId) {
      0 -> StarRatingFilterPresenter(
        interactorProvider.get() as StarRatingFilterContract.Interactor,
        (rxSchedulersProvider as Provider<*>).get() as RxSchedulers
      )
      1 -> UnexpectedErrorRouter(
        interactorProvider.get() as AppRouter,
        (rxSchedulersProvider as Provider<*>).get() as AssistedBookingInitParams
      )
      2 -> CountTicketsRestrictionsDistributionUseCase(
        interactorProvider.get() as DetectIfTicketUncertainUseCase,
        (rxSchedulersProvider as Provider<*>).get() as DetectIfTicketUnreliableUseCase
      )
      else -> SubscriptionsDatabaseHelper(interactorProvider.get() as Application)
    }

  companion object {
    @JvmStatic
    fun create(
      uncertainProvider: Provider<DetectIfTicketUncertainUseCase>,
      unreliableProvider: Provider<DetectIfTicketUnreliableUseCase>
    ): StarRatingFilterPresenter_Factory {
      return StarRatingFilterPresenter_Factory(uncertainProvider, unreliableProvider, 2)
    }
  }
}
