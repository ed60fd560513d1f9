/*
 * Serves three lookups to the favorites component: favorites storage from the database component,
 * schedulers from the core utils component and the search repository from the SDK component. Each
 * result goes through Objects.requireNonNull, so a null source result throws a
 * NullPointerException at the lookup.
 */
package com.calbelor.dependencies.impl;

import com.calbelor.core.account.sync.di.CoreAccountDataSyncComponent;
import com.calbelor.core.db.api.storage.FavoritesStorage;
import com.calbelor.core.db.di.CoreDatabaseComponent;
import com.calbelor.core.favorites.di.CoreFavoritesDependencies;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.sdk.di.CalbelorSdkComponent;
import com.calbelor.utils.di.CoreUtilsComponent;
import com.ixdelia.utils.rx.RxSchedulers;
import java.util.Objects;

/**
 * Hands CoreFavoritesComponent the objects it needs from the components that already exist. Nothing is cached: each
 * call asks the owning component again.
 */
public final class DaggerCoreFavoritesDependenciesComponent implements CoreFavoritesDependencies {
  public final CoreAccountDataSyncComponent coreAccountDataSyncComponent;

  /**
   * Backs favoritesStorage(); the database component must answer with non-null storage, or the
   * lookup throws.
   */
  public final CoreDatabaseComponent coreDatabaseComponent;

  public final CoreUtilsComponent coreUtilsComponent;

  public final CalbelorSdkComponent calbelorSdkComponent;

  /**
   * Stores the sources in the order given and calls none of them, so construction succeeds even
   * with a null source.
   */
  public DaggerCoreFavoritesDependenciesComponent(CoreAccountDataSyncComponent coreAccountDataSyncComponent, CoreDatabaseComponent coreDatabaseComponent, CoreUtilsComponent coreUtilsComponent, CalbelorSdkComponent calbelorSdkComponent, Object unused) {
    this.coreAccountDataSyncComponent = coreAccountDataSyncComponent;
    this.coreDatabaseComponent = coreDatabaseComponent;
    this.coreUtilsComponent = coreUtilsComponent;
    this.calbelorSdkComponent = calbelorSdkComponent;
  }

  @Override
  public FavoritesStorage favoritesStorage() {
    return Objects.requireNonNull(coreDatabaseComponent.favoritesStorage(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RxSchedulers rxSchedulers() {
    return Objects.requireNonNull(coreUtilsComponent.rxSchedulers(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SearchRepository searchRepository() {
    // The database, filters, search and chains picker classes ask an SDK component for the search
    // repository the same way, each through its own call.
    return Objects.requireNonNull(calbelorSdkComponent.searchRepository(), "Cannot return null from a non-@Nullable component method");
  }
}
