package ru.cyvatix.screen.agencies.dependency;

import java.util.Objects;

import javax.inject.Provider;

import ru.cyvatix.di.AppComponent;
import ru.cyvatix.repositories.searching.params.SearchParamsRepository;

public final class DaggerResultAgenciesComponent$ru_cyvatix_di_AppComponent_searchParamsRepository implements Provider<SearchParamsRepository> {
  public final AppComponent appComponent;

  public DaggerResultAgenciesComponent$ru_cyvatix_di_AppComponent_searchParamsRepository(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  /**
   * Returns whatever the component hands out each time. A null result throws NullPointerException
   * with the message below and never reaches the caller.
   */
  @Override
  public SearchParamsRepository get() {
    SearchParamsRepository repository = appComponent.searchParamsRepository();
    Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
    return repository;
  }
}
