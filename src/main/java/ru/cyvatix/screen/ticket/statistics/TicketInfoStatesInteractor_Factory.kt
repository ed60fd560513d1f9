/*
 * A Dagger Factory that serves five bindings from one class, chosen by classId. 0 builds
 * TicketInfoStatesInteractor, 1 TicketUnavailableErrorRouter, 2 GetFilteredSearchResultUseCase and
 * 3 ObserveFilterSuggestionVisibilityUseCase. Any other value returns the flights booking DAO from
 * DatabaseApi. The single provider is cast to whatever the chosen branch needs, so its type has to
 * match classId.
 */
package ru.cyvatix.screen.ticket.statistics

import cyvatix.common.database.DatabaseApi
import cyvatix.common.database.feature.flights.booking.FlightsBookingInfoDao
import cyvatix.common.navigation.AppRouter
import cyvatix.flights.booking.assisted.error.unavailable.TicketUnavailableErrorRouter
import cyvatix.flights.search.engine.repository.FilteredSearchResultRepository
import cyvatix.flights.search.engine.usecase.filtered.GetFilteredSearchResultUseCase
import cyvatix.flights.search.travelrestrictions.filtersuggestion.domain.ObserveFilterSuggestionVisibilityUseCase
import cyvatix.flights.search.travelrestrictions.filtersuggestion.domain.ObserveTravelRestrictionsFilterUseCase

import dagger.internal.Factory

import java.util.Objects

import javax.inject.Provider

/**
 * The provider holds a different dependency for each classId. If it does not match the branch, the
 * cast in get() throws ClassCastException.
 */
class TicketInfoStatesInteractor_Factory(
  private val ticketInfoStatesRepositoryProvider: Provider<out Any>,
  private val classId: Int
) : Factory<Any> {

  /**
   * Branches 0 to 3 construct a new object on every call, and nothing is cached here.
   */
  override fun get(): Any {
    when (classId) {
        0 -> {
            return TicketInfoStatesInteractor(ticketInfoStatesRepositoryProvider.get() as TicketInfoStatesRepository)
        }
        1 -> {
            return TicketUnavailableErrorRouter(ticketInfoStatesRepositoryProvider.get() as AppRouter)
        }
        2 -> {
            return GetFilteredSearchResultUseCase(ticketInfoStatesRepositoryProvider.get() as FilteredSearchResultRepository)
        }
        3 -> {
            return ObserveFilterSuggestionVisibilityUseCase(ticketInfoStatesRepositoryProvider.get() as ObserveTravelRestrictionsFilterUseCase)
        }
        else -> {
            val instance: FlightsBookingInfoDao? = (ticketInfoStatesRepositoryProvider.get() as DatabaseApi).flightsBookingInfoDao()
            // A null DAO fails here with a NullPointerException carrying this message, so the !!
            // is never reached with null.
            return Objects.requireNonNull(instance, "Cannot return null from a non-@Nullable @Provides method")!!
        }
    }
  }

  companion object {

    /**
     * create always passes classId 2, so the factory it returns yields
     * GetFilteredSearchResultUseCase.
     */
    @JvmStatic
    fun create(ticketInfoStatesRepositoryProvider: Provider<FilteredSearchResultRepository>): TicketInfoStatesInteractor_Factory = TicketInfoStatesInteractor_Factory (ticketInfoStatesRepositoryProvider, 2)
  }
}
