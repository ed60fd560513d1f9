package ru.cyvatix.screen.agencies.dependency;

import cyvatix.flights.search.engine.config.SearchConfig;

import java.util.Objects;

import javax.inject.Provider;

import ru.cyvatix.di.AppComponent;

public final class DaggerResultAgenciesComponent$ru_cyvatix_di_AppComponent_searchConfig implements Provider<SearchConfig> {
  public final AppComponent appComponent;

  public DaggerResultAgenciesComponent$ru_cyvatix_di_AppComponent_searchConfig(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  /**
   * Delegates to the component on every call. A null SearchConfig fails here with
   * NullPointerException rather than later, where it is used.
   */
  @Override
  public SearchConfig get() {
    SearchConfig config = appComponent.searchConfig();
    Objects.requireNonNull(config, "Cannot return null from a non-@Nullable component method");
    return config;
  }
}
