/*
 * Builds one of four unrelated objects from three untyped providers, choosing the type by classId
 * on every get() call. Each branch reads the providers in a fixed slot order and casts each value
 * to the type its constructor needs, so the provider names only fit the agencies-presenter case.
 */
package com.calbelor.ui.screen.filters.agencies

import cyvatix.common.remoteconfig.RemoteConfig
import cyvatix.common.statistics.api.StatisticsTracker
import cyvatix.flights.booking.assisted.booking.statistics.BookingStatistics
import cyvatix.flights.booking.assisted.domain.model.AssistedBookingInitParams
import cyvatix.flights.booking.assisted.repository.BookingParamsRepository
import cyvatix.flights.booking.assisted.statistics.AssistedBookingStatistics
import cyvatix.flights.search.ticket.adapter.v1.TicketSearchInfoDataSourceV1Impl

import com.calbelor.ui.screen.filters.FiltersRouter
import com.ixdelia.utils.rx.RxSchedulers

import dagger.internal.Factory

import javax.inject.Provider

import ru.cyvatix.abtests.AbTestLocalConfig
import ru.cyvatix.abtests.AbTestRepositoryImpl
import ru.cyvatix.core.identification.UserIdentificationPrefs
import ru.cyvatix.repositories.searching.SearchDataRepository
import ru.cyvatix.repositories.searching.params.SearchParamsRepository

/**
 * Shared factory: [classId] selects which type is built from the three providers.
 */
class AgenciesFilterPresenter_Factory(
  val interactorProvider: Provider<*>,
  val rxSchedulersProvider: Provider<*>,
  val routerProvider: Provider<*>,
  val classId: Int
) : Factory<Any> {

  /**
   * Any classId other than 0, 1 or 2, negative values included, falls to the else branch; a
   * provider value that does not match a branch's cast throws ClassCastException here.
   */
  override fun get(): Any = when (classId) {
    0 -> AgenciesFilterPresenter(
      interactorProvider.get() as AgenciesFilterContract.Interactor,
      rxSchedulersProvider.get() as RxSchedulers,
      routerProvider.get() as FiltersRouter
    )
    1 -> BookingStatistics(
      interactorProvider.get() as AssistedBookingStatistics,
      rxSchedulersProvider.get() as BookingParamsRepository,
      routerProvider.get() as AssistedBookingInitParams
    )
    2 -> TicketSearchInfoDataSourceV1Impl(
      interactorProvider.get() as SearchParamsRepository,
      rxSchedulersProvider.get() as UserIdentificationPrefs,
      routerProvider.get() as SearchDataRepository
    )
    else -> {
      val localConfig = interactorProvider.get() as AbTestLocalConfig
      val statisticsTracker = rxSchedulersProvider.get() as StatisticsTracker
      val remoteConfig = routerProvider.get() as RemoteConfig
      // The values are passed in a different order from how they were read: the third provider's
      // value goes second and the second provider's value goes third.
      AbTestRepositoryImpl(localConfig, remoteConfig, statisticsTracker)
    }
  }
}
