/*
 * Builds one of three objects from two providers, chosen by classId: 0 gives PriceFormatter, 1
 * gives ToolbarViewStateMapper, and any other value gives RestartSearchByRegionChangeUseCase. Each
 * get call reads both providers again and returns a new object, with nothing cached here.
 */
package cyvatix.common.priceutils;

import cyvatix.common.currencies.CurrenciesRepository;
import cyvatix.common.places.service.repository.PlacesRepository;
import cyvatix.flights.search.results.presentation.mapper.ToolbarViewStateMapper;

import com.ixdelia.utils.resources.StringProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cyvatix.repositories.searching.params.SearchParamsRepository;
import ru.cyvatix.screen.region.domain.usecase.RestartSearchByRegionChangeUseCase;
import ru.cyvatix.search.SearchDashboard;

public final class PriceFormatter_Factory implements Factory {
  // Selects which of the merged factories this instance acts as
  public final int classId;

  public final Provider<CurrenciesRepository> currenciesRepositoryProvider;

  public final Provider<StringProvider> stringProvider;

  /**
   * Both providers are raw, so their values are type-checked only by the casts inside get.
   */
  public PriceFormatter_Factory(Provider currenciesRepositoryProvider,
      Provider stringProvider, int classId) {
    this.classId = classId;
    this.currenciesRepositoryProvider = currenciesRepositoryProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public Object get() {
    switch (classId) {
      case 0:
        return new PriceFormatter(currenciesRepositoryProvider.get(), stringProvider.get());
      // For classId 1 the first provider must supply a PlacesRepository, while the second is
      // passed through uncast.
      case 1:
        return new ToolbarViewStateMapper(
            (PlacesRepository) (Object) currenciesRepositoryProvider.get(), stringProvider.get());
      // For classId 2 or any other value outside 0 and 1, both values are cast, to SearchDashboard
      // and SearchParamsRepository respectively.
      default:
        return new RestartSearchByRegionChangeUseCase(
            (SearchDashboard) (Object) currenciesRepositoryProvider.get(),
            (SearchParamsRepository) (Object) stringProvider.get());
    }
  }
}
