package ru.cyvatix.di

import cyvatix.common.statistics.api.StatisticsTracker
import cyvatix.flights.search.engine.repository.FilteredSearchResultRepository
import cyvatix.flights.search.engine.usecase.filtered.PostErrorFilteredSearchResultUseCase
import cyvatix.flights.search.informer.data.repository.EmergencyInformerRepository
import cyvatix.flights.search.informer.domain.interactor.EmergencyInformerInteractor

import dagger.internal.Factory

import javax.inject.Provider

import ru.cyvatix.core.CyvatixSDK
import ru.cyvatix.screen.ticket.statistics.TicketStatistics

class CyvatixSdkModule_ProvideCyvatixSDKFactory : Factory<Any> {
  // Selects which binding this factory provides.
  @JvmField val classId: Int
  /**
   * Holds an CyvatixSdkModule for classId 0, which never reads it. For other ids it holds a
   * Provider that the branches cast back.
   */
  @JvmField val module: Any

  constructor(module: CyvatixSdkModule) {
    classId = 0
    this.module = module
  }

  constructor(module: Provider<*>, classId: Int) {
    this.classId = classId
    this.module = module
  }

  override fun get(): Any {
    return when (classId) {
      0 -> {
        val instance: CyvatixSDK = CyvatixSDK.getInstance()
        instance
      }
      1 -> {
        val repository = (module as Provider<*>).get() as FilteredSearchResultRepository
        PostErrorFilteredSearchResultUseCase(repository)
      }
      2 -> {
        val repository = (module as Provider<*>).get() as EmergencyInformerRepository
        EmergencyInformerInteractor(repository)
      }
      else -> {
        val tracker = (module as Provider<*>).get() as StatisticsTracker
        TicketStatistics(tracker)
      }
    }
  }

  companion object {
    /**
     * Always passes classId 2, so it only ever yields EmergencyInformerInteractor. Named as the
     * generated graphs call it.
     */
    @JvmStatic
    fun `create$1`(provider: Provider<EmergencyInformerRepository>): CyvatixSdkModule_ProvideCyvatixSDKFactory =
      CyvatixSdkModule_ProvideCyvatixSDKFactory(provider, 2)
  }
}
