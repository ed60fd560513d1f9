/*
 * Three types share this one factory class. The constructor stores three providers and an integer
 * id. get() switches on the id to build a SupportRouter, a RecycleSearchUseCase or a
 * ResultsSuggestionViewModelMapper from one read of each provider. Because the id is final, an
 * instance always produces the same kind of object.
 */
package cyvatix.profile.home.support;

import cyvatix.common.navigation.AppRouter;
import cyvatix.common.priceutils.PassengerPriceCalculator;
import cyvatix.flights.search.engine.repository.FilteredSearchResultRepository;
import cyvatix.flights.search.engine.repository.SearchRepository;
import cyvatix.flights.search.engine.repository.SearchResultRepository;
import cyvatix.flights.search.engine.usecase.interaction.RecycleSearchUseCase;
import cyvatix.profile.common.navigation.NavigationHolder;
import cyvatix.profile.common.navigation.OpenContactDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cyvatix.repositories.searching.params.SearchParamsRepository;
import ru.cyvatix.screen.common.repository.BlockingPlacesRepository;
import ru.cyvatix.screen.results.viewmodel.ResultsSuggestionViewModelMapper;

// Shared factory: classId selects which object is built from the three providers.
public final class SupportRouter_Factory implements Factory<Object> {
  /**
   * 0 builds SupportRouter and 1 builds RecycleSearchUseCase; any other value, including 2 or a
   * negative number, takes the default branch and builds ResultsSuggestionViewModelMapper.
   */
  public final int classId;

  /**
   * These declared provider types hold only for case 0; for ids other than 0, each provider must
   * return the type that get() casts its value to.
   */
  public final Provider<NavigationHolder> navigationHolderProvider;

  public final Provider<AppRouter> appRouterProvider;

  public final Provider<OpenContactDelegate> openContactDelegateProvider;

  public SupportRouter_Factory(Provider navigationHolderProvider,
      Provider appRouterProvider,
      Provider openContactDelegateProvider, int classId) {
    this.classId = classId;
    // All three branches store the same providers, so only get() behaves differently per id.
    if (classId != 1) {
      if (classId != 2) {
        this.navigationHolderProvider = navigationHolderProvider;
        this.appRouterProvider = appRouterProvider;
        this.openContactDelegateProvider = openContactDelegateProvider;
        return;
      }
      this.navigationHolderProvider = navigationHolderProvider;
      this.appRouterProvider = appRouterProvider;
      this.openContactDelegateProvider = openContactDelegateProvider;
      return;
    }
    this.navigationHolderProvider = navigationHolderProvider;
    this.appRouterProvider = appRouterProvider;
    this.openContactDelegateProvider = openContactDelegateProvider;
  }

  @Override
  public Object get() {
    // Each call asks every provider once, in field order, and returns a newly constructed object
    // without caching.
    switch (classId) {
      case 0:
        return new SupportRouter(navigationHolderProvider.get(), appRouterProvider.get(), openContactDelegateProvider.get());
      case 1:
        // A provider returning anything other than the cast target makes this line throw
        // ClassCastException when get() runs, not at construction.
        return new RecycleSearchUseCase((SearchRepository) (Object) navigationHolderProvider.get(),
            (SearchResultRepository) appRouterProvider.get(),
            (FilteredSearchResultRepository) (Object) openContactDelegateProvider.get());
      default:
        return new ResultsSuggestionViewModelMapper((BlockingPlacesRepository) (Object) navigationHolderProvider.get(),
            (PassengerPriceCalculator) (Object) appRouterProvider.get(),
            (SearchParamsRepository) (Object) openContactDelegateProvider.get());
    }
  }
}
