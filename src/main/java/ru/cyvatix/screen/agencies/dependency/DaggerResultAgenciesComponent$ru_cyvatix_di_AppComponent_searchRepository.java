package ru.cyvatix.screen.agencies.dependency;

import cyvatix.flights.search.engine.repository.SearchRepository;

import java.util.Objects;

import javax.inject.Provider;

import ru.cyvatix.di.AppComponent;

public final class DaggerResultAgenciesComponent$ru_cyvatix_di_AppComponent_searchRepository implements Provider<SearchRepository> {
  public final AppComponent appComponent;

  public DaggerResultAgenciesComponent$ru_cyvatix_di_AppComponent_searchRepository(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  /**
   * Each call goes through the component. The non-null check turns a null SearchRepository into an
   * immediate NullPointerException.
   */
  @Override
  public SearchRepository get() {
    SearchRepository repository = appComponent.searchRepository();
    Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
    return repository;
  }
}
