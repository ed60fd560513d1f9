/*
 * Builds either a PlaneImageCacher or a DestinationHistoryStorageImpl, chosen by constructor: the
 * AppModule one sets classId 0 and the CoreDatabaseModule one sets 1. Both take two providers
 * whose expected types depend on that choice. The cacher expects Application and ApiPathProvider,
 * and the storage expects CalbelorDatabase and RxSchedulers. The module is stored, but get() never
 * reads it.
 */
package ru.cyvatix.di

import android.app.Application
import com.calbelor.core.db.CalbelorDatabase
import com.calbelor.core.db.di.CoreDatabaseModule
import com.calbelor.core.db.storage.DestinationHistoryStorageImpl
import com.ixdelia.utils.rx.RxSchedulers
import dagger.internal.Factory
import javax.inject.Provider
import ru.cyvatix.api.ApiPathProvider
import ru.cyvatix.repositories.plane.PlaneImageCacher

public class AppModule_ProvideSearchingImageCacherFactory : Factory<Any> {
  public val classId: Int
  public val module: Any
  public val appProvider: Provider<*>
  public val apiPathProvider: Provider<*>

  public constructor(module: CoreDatabaseModule, appProvider: Provider<*>, apiPathProvider: Provider<*>) {
    classId = 1
    this.module = module
    this.appProvider = appProvider
    this.apiPathProvider = apiPathProvider
  }

  public override fun `get`(): Any {
    when (classId) {
      0 -> {
        val application = appProvider.get() as Application
        val provider = apiPathProvider.get() as ApiPathProvider
        return PlaneImageCacher(application, provider.getApplicationPath())
      }
      else -> {
        val database = appProvider.get() as CalbelorDatabase
        val schedulers = apiPathProvider.get() as RxSchedulers
        // Each get() asks the database for its destination history DAO and builds a new storage
        // around it.
        return DestinationHistoryStorageImpl(database.destinationHistoryDao(), schedulers)
      }
    }
  }

  public constructor(module: AppModule, appProvider: Provider<*>, apiPathProvider: Provider<*>) {
    classId = 0
    this.module = module
    this.appProvider = appProvider
    this.apiPathProvider = apiPathProvider
  }
}
