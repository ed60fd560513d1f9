/*
 * Acts as a Dagger factory whose get() builds one of five objects by classId: the Room database,
 * an assisted-booking repository, a copy-ticket use case, a gates-downgrade use case, or a
 * subscriptions repository. The single provider field supplies the one dependency of whichever
 * branch runs.
 */
package ru.cyvatix.di

import android.app.Application

import androidx.room.Room

import cyvatix.common.database.Database
import cyvatix.common.database.di.DatabaseFactory
import cyvatix.flights.booking.assisted.data.api.AssistedBookingApi
import cyvatix.flights.booking.assisted.data.repository.AssistedBookingRepositoryImpl
import cyvatix.flights.search.engine.processing.model.CopyTicketUseCaseImpl
import cyvatix.flights.search.engine.processing.proposalselector.ProposalSelector
import cyvatix.flights.search.gatesdowngrade.v2.repository.GatesDowngradeRepository
import cyvatix.flights.search.gatesdowngrade.v2.usecase.GetGatesDowngradeOptionsUseCase

import dagger.internal.Factory

import javax.inject.Provider

import ru.cyvatix.screen.common.repository.BlockingPlacesRepository
import ru.cyvatix.screen.subscriptionsall.domain.mapping.AllSubscriptionsCommonRepository

class CyvatixDatabaseModule_ProvideDatabaseFactory(
  @JvmField val applicationProvider: Provider<*>,
  // Selects which binding this factory provides.
  @JvmField val classId: Int
) : Factory<Any> {
  /**
   * Every branch constructs a new object on each call, so for branch 0 each call builds another
   * database instance over cyvatix.db.
   */
  override fun get(): Any {
    return when (classId) {
      0 -> {
        val application = applicationProvider.get() as Application
        // The 1→2 and 2→3 migrations let an existing cyvatix.db reach version 3. Without a path
        // for an older file, Room fails to open it.
        val database = Room.databaseBuilder(application, Database::class.java, "cyvatix.db")
          .addMigrations(DatabaseFactory.MIGRATION_1_2).addMigrations(DatabaseFactory.MIGRATION_2_3)
          .build()
        database
      }
      1 -> {
        // For ids 1 to 4 the provider, despite its name, must hold that branch's dependency, or
        // the cast throws ClassCastException.
        val api = applicationProvider.get() as AssistedBookingApi
        AssistedBookingRepositoryImpl(api)
      }
      2 -> {
        val selector = applicationProvider.get() as ProposalSelector
        CopyTicketUseCaseImpl(selector)
      }
      3 -> {
        val repository = applicationProvider.get() as GatesDowngradeRepository
        GetGatesDowngradeOptionsUseCase(repository)
      }
      else -> {
        val repository = applicationProvider.get() as BlockingPlacesRepository
        AllSubscriptionsCommonRepository(repository)
      }
    }
  }
}
