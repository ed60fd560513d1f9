/*
 * Builds one of two objects from a single stored provider, chosen by classId. Value 0 builds
 * IsTitleTintAvailableUseCase from a LocaleRepository. Any other value builds
 * GetSearchParamsUseCase, which is what createForSearchParams sets up. Each get() call asks the
 * provider for a fresh dependency and builds a new object.
 */
package cyvatix.profile.auth.impl.interactor;

import cyvatix.common.locale.LocaleRepository;
import cyvatix.flights.search.engine.usecase.params.GetSearchParamsUseCase;
import cyvatix.flights.search.engine.usecase.params.GetSearchStartParamsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IsTitleTintAvailableUseCase_Factory implements Factory {
  // Selects what get() builds: 0 builds IsTitleTintAvailableUseCase, 1 builds GetSearchParamsUseCase.
  public final int classId;
  public final Provider<LocaleRepository> localeRepositoryProvider;

  public IsTitleTintAvailableUseCase_Factory(Provider localeRepositoryProvider, int classId) {
    this.classId = classId;
    if (classId != 1) {
      this.localeRepositoryProvider = localeRepositoryProvider;
      return;
    }
    this.localeRepositoryProvider = localeRepositoryProvider;
  }

  public static IsTitleTintAvailableUseCase_Factory createForSearchParams(
      Provider<GetSearchStartParamsUseCase> provider) {
    return new IsTitleTintAvailableUseCase_Factory(provider, 1);
  }

  @Override
  public Object get() {
    switch (classId) {
      case 0:
        return new IsTitleTintAvailableUseCase(localeRepositoryProvider.get());
      default:
        // Every classId other than 0 lands here. The provider passed in must actually supply
        // GetSearchStartParamsUseCase values, whatever its declared type parameter says.
        return new GetSearchParamsUseCase(
            (GetSearchStartParamsUseCase) (Object) localeRepositoryProvider.get());
    }
  }
}
