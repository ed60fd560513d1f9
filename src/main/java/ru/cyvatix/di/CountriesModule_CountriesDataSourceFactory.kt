/*
 * Acts as a Dagger factory that returns one of three unrelated objects, chosen by the constructor
 * used: a Retrofit-created countries data source, a performance tracker, or a color provider. Each
 * constructor fixes classId, and get() switches on it. The one shared provider is cast to whatever
 * type that branch needs, so a provider of the wrong type fails only when get() runs.
 */
package ru.cyvatix.di

import android.app.Application
import android.content.res.Resources

import cyvatix.common.performance.PerformanceTracker
import cyvatix.common.performance.PerformanceTrackerStub
import cyvatix.shared.country.data.datasource.CountriesRetrofitDataSource

import com.calbelor.app.di.AppModule
import com.calbelor.utils.di.CoreUtilsModule
import com.ixdelia.utils.resources.ResourcesColorProvider

import dagger.internal.Factory

import java.util.Objects

import javax.inject.Provider

import retrofit2.Retrofit

class CountriesModule_CountriesDataSourceFactory : Factory<Any> {
  // Selects which binding this factory provides.
  @JvmField val classId: Int
  @JvmField val module: Any
  /**
   * Despite its name, supplies a Retrofit for classId 0, an Application for 1, and Resources for 2
   * or any other id.
   */
  @JvmField val retrofitProvider: Provider<*>

  constructor(module: AppModule, retrofitProvider: Provider<*>) {
    classId = 1
    this.module = module
    this.retrofitProvider = retrofitProvider
  }

  constructor(module: CoreUtilsModule, retrofitProvider: Provider<*>) {
    classId = 2
    this.module = module
    this.retrofitProvider = retrofitProvider
  }

  constructor(module: CountriesModule, retrofitProvider: Provider<*>) {
    classId = 0
    this.module = module
    this.retrofitProvider = retrofitProvider
  }

  override fun get(): Any {
    return when (classId) {
      0 -> {
        val retrofit = retrofitProvider.get() as Retrofit
        val source = retrofit.create(CountriesRetrofitDataSource::class.java)
        // Throws NullPointerException with this message if create returns null.
        Objects.requireNonNull(source, "Cannot return null from a non-@Nullable @Provides method")
      }
      1 -> {
        val module = this.module as AppModule
        val application = retrofitProvider.get() as Application
        val performanceTracker: PerformanceTracker? = module.performanceTracker
        // When the module has no tracker, a stub built from the application is returned instead.
        performanceTracker ?: PerformanceTrackerStub(application)
      }
      else -> {
        val resources = retrofitProvider.get() as Resources
        ResourcesColorProvider(resources)
      }
    }
  }
}
