/*
 * A Dagger factory whose get() returns one of four objects, chosen by classId: a
 * DevSettingsViewModel, an ExtractMinPriceTicketInDurationRangeUseCase or a
 * SightseeingTicketsTipViewModelProvider built from the stored provider's value, or a
 * PermissionsActivityDelegate taken from an AppModule. The shared Object field holds a Provider or
 * the module, matching the constructor that set classId.
 */
package cyvatix.profile.home.devsettings;

import cyvatix.flights.search.engine.usecase.result.tickets.ExtractMinPriceTicketUseCase;
import cyvatix.flights.search.ticket.adapter.v2.features.upsale.usecase.filter.ExtractMinPriceTicketInDurationRangeUseCase;

import com.calbelor.app.di.AppModule;
import com.ixdelia.permissions.PermissionsActivityDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cyvatix.repositories.searching.SearchMetricsRepository;
import ru.cyvatix.screen.results.viewmodel.providers.SightseeingTicketsTipViewModelProvider;

public final class DevSettingsViewModel_Factory implements Factory {
  // Selects which of the merged factories this instance acts as.
  public final int classId;

  /**
   * Holds a Provider for ids 0 to 2 and an AppModule for id 3; get() casts it accordingly.
   */
  public final Object devSettingsRouterProvider;

  public DevSettingsViewModel_Factory(Provider devSettingsRouterProvider, int classId) {
    this.classId = classId;
    this.devSettingsRouterProvider = devSettingsRouterProvider;
  }

  /**
   * Sets classId to 3 so that get() takes the default branch.
   */
  public DevSettingsViewModel_Factory(AppModule appModule) {
    this.classId = 3;
    this.devSettingsRouterProvider = appModule;
  }

  @Override
  public Object get() {
    switch (classId) {
      case 0: 
      return new DevSettingsViewModel(((Provider<DevSettingsRouter>) devSettingsRouterProvider).get());

      case 1: 
      return new ExtractMinPriceTicketInDurationRangeUseCase(((Provider<ExtractMinPriceTicketUseCase>) devSettingsRouterProvider).get());

      case 2: 
      return new SightseeingTicketsTipViewModelProvider(((Provider<SearchMetricsRepository>) devSettingsRouterProvider).get());

      default: 
      // Unlike the other branches, a null permissionsDelegate is not an error: a new
      // PermissionsActivityDelegate is returned instead, and it is not stored on the module, so
      // each such call builds another one.
      PermissionsActivityDelegate permissionsActivityDelegate = ((AppModule) devSettingsRouterProvider).permissionsDelegate;
      return permissionsActivityDelegate != null ? permissionsActivityDelegate : new PermissionsActivityDelegate();
    }
  }
}
