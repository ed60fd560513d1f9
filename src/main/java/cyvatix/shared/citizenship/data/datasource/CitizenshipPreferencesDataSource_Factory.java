/*
 * Provider that builds a new object on every get call, choosing the product by typeId: 0 yields a
 * CitizenshipPreferencesDataSource built from the shared preferences, and any other value yields
 * an ObserveSearchCreatedUseCase.
 */
package cyvatix.shared.citizenship.data.datasource;

import android.content.SharedPreferences;

import cyvatix.flights.search.engine.repository.SearchRepository;
import cyvatix.flights.search.engine.usecase.interaction.ObserveSearchCreatedUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CitizenshipPreferencesDataSource_Factory implements Factory {
  // Selects which of the merged factories this instance acts as.
  public final int typeId;
  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public CitizenshipPreferencesDataSource_Factory(Provider sharedPreferencesProvider, int typeId) {
    this.typeId = typeId;
    if (typeId != 1) {
      this.sharedPreferencesProvider = sharedPreferencesProvider;
      return;
    }
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public Object get() {
    switch (typeId) {
      case 0:
        {
          SharedPreferences preferences = sharedPreferencesProvider.get();
          return new CitizenshipPreferencesDataSource(preferences);
        }
      default:
        {
          // For non-zero ids the same provider field is cast to SearchRepository, so it must
          // supply one or the cast throws ClassCastException.
          SearchRepository repository = (SearchRepository) sharedPreferencesProvider.get();
          return new ObserveSearchCreatedUseCase(repository);
        }
    }
  }
}
