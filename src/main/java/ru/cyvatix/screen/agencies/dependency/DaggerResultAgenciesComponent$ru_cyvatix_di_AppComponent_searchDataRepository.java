package ru.cyvatix.screen.agencies.dependency;

import java.util.Objects;

import javax.inject.Provider;

import ru.cyvatix.di.AppComponent;
import ru.cyvatix.repositories.searching.SearchDataRepository;

/**
 * Backed by AppComponent and holds no instance of its own, so the component decides how the
 * repository is scoped.
 */
public final class DaggerResultAgenciesComponent$ru_cyvatix_di_AppComponent_searchDataRepository implements Provider<SearchDataRepository> {
  public final AppComponent appComponent;

  public DaggerResultAgenciesComponent$ru_cyvatix_di_AppComponent_searchDataRepository(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public SearchDataRepository get() {
    SearchDataRepository repository = appComponent.searchDataRepository();
    Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
    return repository;
  }
}
