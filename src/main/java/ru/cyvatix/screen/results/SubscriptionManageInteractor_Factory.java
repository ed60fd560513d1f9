/*
 * Builds one of seven objects on each get(), chosen by switcherId, each taking four constructor
 * arguments from the four held providers. Provider order maps to argument order: the first
 * provider always feeds the first parameter, and so on. Only case 0 uses the providers with their
 * declared types, building SubscriptionManageInteractor. The other cases cast each provided value
 * through Object to the parameter type the target constructor needs. All four providers are read
 * anew, left to right, on every call, and a new instance is returned each time, with nothing
 * cached.
 */
package ru.cyvatix.screen.results;

import cyvatix.common.locale.LocaleRepository;
import cyvatix.common.places.service.repository.PlacesRepository;
import cyvatix.common.preferences.AppPreferences;
import cyvatix.flights.search.engine.configuration.internal.SearchConfigFactory;
import cyvatix.flights.search.ticket.adapter.v1.SubscriptionSearchInfoDataSource;
import cyvatix.profile.common.domain.FindTicketContactSupportHistoryRepository;
import cyvatix.profile.findticket.domain.repository.EventLogsRepository;
import cyvatix.profile.findticket.domain.usecase.CreateFindTicketAppealUseCase;
import cyvatix.shared.travelrestrictions.restrictiondetails.RestrictionDetailsPresenter;
import cyvatix.shared.travelrestrictions.restrictiondetails.domain.model.RestrictionDetailsParams;
import cyvatix.shared.travelrestrictions.restrictiondetails.domain.usecase.GetCountryRestrictionUseCase;
import cyvatix.shared.travelrestrictions.restrictiondetails.domain.usecase.GetDirectionRestrictionUseCase;

import com.calbelor.core.filters.Filters;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.ui.screen.filters.FiltersInteractor;
import com.calbelor.ui.screen.filters.districts.DistrictsFilterInteractor;
import com.ixdelia.utils.resources.StringProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cyvatix.abtests.AbTestRepository;
import ru.cyvatix.core.identification.UserIdentificationPrefs;
import ru.cyvatix.repositories.date.LocalDateRepository;
import ru.cyvatix.repositories.profile.ProfileStorage;
import ru.cyvatix.repositories.searching.params.SearchParamsRepository;
import ru.cyvatix.repositories.statistics.StatsPrefsRepository;
import ru.cyvatix.repositories.subscriptions.CommonSubscriptionsRepository;
import ru.cyvatix.repositories.subscriptions.DirectionSubscriptionsRepository;
import ru.cyvatix.repositories.subscriptions.SubscriptionsUpdateRepository;
import ru.cyvatix.screen.profile.RateAppStatistics;
import ru.cyvatix.screen.searching.suggestions.apprate.AppRateSuggestionInteractor;
import ru.cyvatix.source.DeviceDataProvider;
import ru.cyvatix.subscriptions.SubscriptionsDBHandler;
import ru.cyvatix.utils.AppCrashHandler;

public final class SubscriptionManageInteractor_Factory implements Factory<Object> {
  // Selects which of the merged factories this instance acts as
  public final int switcherId;

  /**
   * Declared types describe case 0 only; in other cases these four providers carry unrelated
   * values that get() casts.
   */
  public final Provider<CommonSubscriptionsRepository> commonSubscriptionsRepositoryProvider;

  public final Provider<DirectionSubscriptionsRepository> directionSubscriptionsRepositoryProvider;

  public final Provider<SearchParamsRepository> searchParamsRepositoryProvider;

  public final Provider<DeviceDataProvider> deviceDataProvider;

  /**
   * Takes raw Providers, so any provider can be wired in; the unchecked assignment to the typed
   * fields is what the suppression covers. Callers must pass providers in the positional order the
   * chosen id's constructor expects.
   */
  @SuppressWarnings("unchecked")
  public SubscriptionManageInteractor_Factory(Provider provider, Provider provider2,
      Provider provider3, Provider provider4, int id) {
    this.switcherId = id;
    this.commonSubscriptionsRepositoryProvider = provider;
    this.directionSubscriptionsRepositoryProvider = provider2;
    this.searchParamsRepositoryProvider = provider3;
    this.deviceDataProvider = provider4;
  }

  @Override
  public Object get() {
    Object instance;
    switch (switcherId) {
      case 0:
        instance = new SubscriptionManageInteractor(commonSubscriptionsRepositoryProvider.get(), directionSubscriptionsRepositoryProvider.get(), searchParamsRepositoryProvider.get(), deviceDataProvider.get());
        break;

      // Each cast only succeeds if the provider at that position yields exactly the type shown; a
      // mismatch fails at this call with ClassCastException, not at wiring time.
      case 1:
        instance = new SearchConfigFactory((AppPreferences) (Object) commonSubscriptionsRepositoryProvider.get(), (LocaleRepository) (Object) directionSubscriptionsRepositoryProvider.get(), (UserIdentificationPrefs) (Object) searchParamsRepositoryProvider.get(), (AbTestRepository) (Object) deviceDataProvider.get());
        break;

      // Here the fourth provider must yield a String rather than a DeviceDataProvider.
      case 2:
        instance = new SubscriptionSearchInfoDataSource((UserIdentificationPrefs) (Object) commonSubscriptionsRepositoryProvider.get(), (SubscriptionsDBHandler) (Object) directionSubscriptionsRepositoryProvider.get(), (SubscriptionsUpdateRepository) (Object) searchParamsRepositoryProvider.get(), (String) (Object) deviceDataProvider.get());
        break;

      case 3:
        instance = new CreateFindTicketAppealUseCase((ProfileStorage) (Object) commonSubscriptionsRepositoryProvider.get(), (FindTicketContactSupportHistoryRepository) (Object) directionSubscriptionsRepositoryProvider.get(), (LocalDateRepository) (Object) searchParamsRepositoryProvider.get(), (EventLogsRepository) (Object) deviceDataProvider.get());
        break;

      // RestrictionDetailsParams arrives through a provider like the services do, so each get()
      // may receive a different params value.
      case 4:
        instance = new RestrictionDetailsPresenter((GetDirectionRestrictionUseCase) (Object) commonSubscriptionsRepositoryProvider.get(), (GetCountryRestrictionUseCase) (Object) directionSubscriptionsRepositoryProvider.get(), (PlacesRepository) (Object) searchParamsRepositoryProvider.get(), (RestrictionDetailsParams) (Object) deviceDataProvider.get());
        break;

      case 5:
        instance = new DistrictsFilterInteractor((Filters) (Object) commonSubscriptionsRepositoryProvider.get(), (SearchRepository) (Object) directionSubscriptionsRepositoryProvider.get(), (FiltersInteractor) (Object) searchParamsRepositoryProvider.get(), (StringProvider) (Object) deviceDataProvider.get());
        break;

      // Catches id 6 and any other id not listed above, including negative ones, so an unexpected
      // id silently builds AppRateSuggestionInteractor.
      default:
        instance = new AppRateSuggestionInteractor((AppPreferences) (Object) commonSubscriptionsRepositoryProvider.get(), (StatsPrefsRepository) (Object) directionSubscriptionsRepositoryProvider.get(), (AppCrashHandler) (Object) searchParamsRepositoryProvider.get(), (RateAppStatistics) (Object) deviceDataProvider.get());
        break;
    }
    // A new object is returned for every call; callers wanting a shared instance must scope it
    // elsewhere.
    return instance;
  }
}
