/*
 * Builds one of several objects from a single provided dependency, with classId choosing which
 * object to build and which type the provided value is cast to. A provider whose value does not
 * match the chosen type causes a ClassCastException on get. Each call to get creates a new object
 * and does not cache it.
 */
package cyvatix.common.bulletlist.presentation

import cyvatix.common.bulletlist.view.model.BulletListInitialParams
import cyvatix.common.database.DatabaseApi
import cyvatix.common.database.feature.profile.findticket.FindTicketFinalInstructionDao
import cyvatix.common.navigation.AppRouter
import cyvatix.flights.booking.assisted.error.pricesoutdated.PricesOutdatedRouter
import cyvatix.flights.search.engine.UniqueStringGenerator
import cyvatix.flights.search.engine.processing.result.SearchResultFactory
import dagger.internal.Factory
import java.util.Objects
import javax.inject.Provider

class BulletListPresenter_Factory(
  val initialParamsProvider: Provider<*>,
  val classId: Int
) : Factory<Any> {
  // classId selects which object this factory builds from the provided dependency
  override fun get(): Any =
      when (classId) {
        0 -> BulletListPresenter(initialParamsProvider.get() as BulletListInitialParams)
        1 -> PricesOutdatedRouter(initialParamsProvider.get() as AppRouter)
        2 -> SearchResultFactory(initialParamsProvider.get() as UniqueStringGenerator)
        else -> {
          val databaseApi = initialParamsProvider.get() as DatabaseApi
          val dao: FindTicketFinalInstructionDao = databaseApi.finalInstructionDao()
          // Throws NullPointerException with this message if the database returns no DAO.
          Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method")
          dao
        }
      }
}
