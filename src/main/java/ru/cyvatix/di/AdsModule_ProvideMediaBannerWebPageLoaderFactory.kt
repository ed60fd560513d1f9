/*
 * Serves three products from one Factory, chosen by classId: 0 builds a MediaBannerWebPageLoader
 * from the Application its provider returns, 1 builds a RateUsConditionsTrackerImpl from
 * RateUsPreferences, and any other id returns a new UUIDStringGenerator. The SearchServiceModule
 * constructor fixes classId at 2, and the other constructor pairs a Provider with an id the caller
 * gives.
 */
package ru.cyvatix.di

import android.app.Application

import cyvatix.flights.ads.mediabanner.MediaBannerWebPageLoader
import cyvatix.flights.search.engine.configuration.internal.UUIDStringGenerator
import cyvatix.flights.search.engine.configuration.internal.di.config.SearchServiceModule

import com.calbelor.core.rateus.preferences.RateUsPreferences
import com.calbelor.core.rateus.tracker.RateUsConditionsTrackerImpl

import dagger.internal.Factory

import java.util.Objects

import javax.inject.Provider

public class AdsModule_ProvideMediaBannerWebPageLoaderFactory : Factory<Any> {
  // Selects which of the merged factories this instance serves.
  @JvmField
  public val classId: Int

  @JvmField
  public val applicationProvider: Any

  public constructor(applicationProvider: SearchServiceModule) {
    this.classId = 2
    this.applicationProvider = applicationProvider
  }

  public constructor(applicationProvider: Provider<*>, classId: Int) {
    this.classId = classId
    this.applicationProvider = applicationProvider
  }

  /**
   * Ids 0 and 1 need a Provider in applicationProvider and id 2 needs the module, or the cast
   * throws ClassCastException.
   */
  override public fun `get`(): Any = when (classId) {
    0 -> {
      val application = (applicationProvider as Provider<*>).`get`() as Application
      MediaBannerWebPageLoader(application)
    }
    1 -> {
      val preferences = (applicationProvider as Provider<*>).`get`() as RateUsPreferences
      RateUsConditionsTrackerImpl(preferences)
    }
    else -> {
      Objects.requireNonNull(applicationProvider as SearchServiceModule)
      UUIDStringGenerator()
    }
  }
}
