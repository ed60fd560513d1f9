/*
 * Builds one of five object types from a single upstream Provider, chosen by classId, and returns
 * a new instance on each get() call. The provider's value is cast to the type the chosen
 * constructor needs, so a caller must pair each classId with a provider of matching type or get()
 * throws ClassCastException.
 */
package com.calbelor.utils;

import android.app.Application;

import cyvatix.common.flagr.settings.domain.repository.FlagsRepository;
import cyvatix.common.flagr.settings.domain.usecase.ClearFlags;
import cyvatix.flights.booking.assisted.payment.statistics.PaymentStatistics;
import cyvatix.flights.booking.assisted.statistics.AssistedBookingStatistics;
import cyvatix.flights.search.filters.data.FiltersRepository;
import cyvatix.flights.search.filters.domain.IsMetropolitanFilterUseCase;
import cyvatix.profile.findticket.data.datasource.EventTagFormatDataSource;

import com.ixdelia.utils.resources.StringProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

// Shared factory: classId selects which object is built from the single provider.
public final class AppForegroundStateProvider_Factory implements Factory<Object> {
  /**
   * 0 to 3 pick their own case; every other value, including negatives, reaches the default
   * branch.
   */
  public final int classId;
  /**
   * Despite the name, its value may be any of the five input types, depending on classId.
   */
  public final Provider<?> applicationProvider;

  public AppForegroundStateProvider_Factory(Provider<?> applicationProvider, int classId) {
    this.classId = classId;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Object get() {
    switch (classId) {
      case 0: {
        Application application = (Application) applicationProvider.get();
        return new AppForegroundStateProvider(application);
      }
      case 1: {
        FlagsRepository repository = (FlagsRepository) applicationProvider.get();
        return new ClearFlags(repository);
      }
      case 2: {
        AssistedBookingStatistics statistics = (AssistedBookingStatistics) applicationProvider.get();
        return new PaymentStatistics(statistics);
      }
      case 3: {
        FiltersRepository repository = (FiltersRepository) applicationProvider.get();
        return new IsMetropolitanFilterUseCase(repository);
      }
      // Covers classId 4 and any value not matched above.
      default: {
        StringProvider provider = (StringProvider) applicationProvider.get();
        return new EventTagFormatDataSource(provider);
      }
    }
  }
}
