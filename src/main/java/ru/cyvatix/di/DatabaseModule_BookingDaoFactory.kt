/*
 * Acts as a Dagger factory whose get() returns, by classId, one of four objects: a BookingDao over
 * an OrmLite helper, a citizenship use case, the Room Calbelor database, or a string provider.
 * Each constructor sets the id, and helperProvider feeds every branch. The module field is read
 * only by id 1, where it holds a second provider.
 */
package ru.cyvatix.di

import android.app.Application
import android.content.res.Resources

import androidx.room.Room

import cyvatix.common.locale.LocaleRepository
import cyvatix.shared.citizenship.domain.repository.CitizenshipRepository
import cyvatix.shared.citizenship.domain.usecase.GetAvailableCitizenshipsUseCase

import com.calbelor.core.db.CalbelorDatabase
import com.calbelor.core.db.di.CoreDatabaseModule
import com.calbelor.utils.di.CoreUtilsModule
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper
import com.ixdelia.utils.resources.ResourcesStringProvider

import dagger.internal.Factory

import javax.inject.Provider

import ru.cyvatix.db.bookings.BookingDao

class DatabaseModule_BookingDaoFactory : Factory<Any> {
  // Selects which binding this factory provides.
  @JvmField val classId: Int
  @JvmField val module: Any
  /**
   * Despite its name, holds the OrmLite helper for id 0, the citizenship repository for 1, the
   * Application for 2, and Resources for 3.
   */
  @JvmField val helperProvider: Provider<*>

  constructor(module: CoreDatabaseModule, helperProvider: Provider<*>) {
    classId = 2
    this.module = module
    this.helperProvider = helperProvider
  }

  constructor(module: CoreUtilsModule, helperProvider: Provider<*>) {
    classId = 3
    this.module = module
    this.helperProvider = helperProvider
  }

  /**
   * Both arguments are Provider<*>, so swapping them still compiles, but get() then fails its
   * casts. The first must give a CitizenshipRepository and the second a LocaleRepository.
   */
  constructor(helperProvider: Provider<*>, module: Provider<*>) {
    classId = 1
    this.helperProvider = helperProvider
    this.module = module
  }

  constructor(module: DatabaseModule, helperProvider: Provider<*>) {
    classId = 0
    this.module = module
    this.helperProvider = helperProvider
  }

  override fun get(): Any {
    return when (classId) {
      0 -> {
        val helper = helperProvider.get() as OrmLiteSqliteOpenHelper
        BookingDao(helper)
      }
      1 -> {
        val citizenshipRepository = helperProvider.get() as CitizenshipRepository
        val localeRepository = (module as Provider<*>).get() as LocaleRepository
        GetAvailableCitizenshipsUseCase(citizenshipRepository, localeRepository)
      }
      2 -> {
        // Room builds a new database object on each call to get().
        val application = helperProvider.get() as Application
        // Room chains these steps in order, so each version from 1 through 9 needs its step. A gap
        // leaves a user on that version unable to open calbelor_1.db.
        val database = Room.databaseBuilder(application, CalbelorDatabase::class.java, "calbelor_1.db")
          .addMigrations(
            CoreDatabaseModule.MIGRATION_1_2, CoreDatabaseModule.MIGRATION_2_3,
            CoreDatabaseModule.MIGRATION_3_4, CoreDatabaseModule.MIGRATION_4_5,
            CoreDatabaseModule.MIGRATION_5_6, CoreDatabaseModule.MIGRATION_6_7,
            CoreDatabaseModule.MIGRATION_7_8, CoreDatabaseModule.MIGRATION_8_9
          ).build()
        database
      }
      else -> {
        val resources = helperProvider.get() as Resources
        ResourcesStringProvider(resources)
      }
    }
  }
}
