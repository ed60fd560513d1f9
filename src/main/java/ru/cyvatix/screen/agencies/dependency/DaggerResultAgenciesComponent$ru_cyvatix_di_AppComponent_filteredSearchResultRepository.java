package ru.cyvatix.screen.agencies.dependency;

import cyvatix.flights.search.engine.repository.FilteredSearchResultRepository;

import java.util.Objects;

import javax.inject.Provider;

import ru.cyvatix.di.AppComponent;

/**
 * Supplies the app component's FilteredSearchResultRepository. Nothing is cached here, so each
 * get() asks the component again.
 */
public final class DaggerResultAgenciesComponent$ru_cyvatix_di_AppComponent_filteredSearchResultRepository implements Provider<FilteredSearchResultRepository> {
  public final AppComponent appComponent;

  public DaggerResultAgenciesComponent$ru_cyvatix_di_AppComponent_filteredSearchResultRepository(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  /**
   * A null from the component throws NullPointerException instead of being injected.
   */
  @Override
  public FilteredSearchResultRepository get() {
    FilteredSearchResultRepository repository = appComponent.filteredSearchResultRepository();
    Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
    return repository;
  }
}
