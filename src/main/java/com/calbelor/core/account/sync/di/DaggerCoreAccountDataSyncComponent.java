/*
 * The constructor sets up a DoubleCheck provider that creates a single AccountDataSync lazily.
 * Every accessor returns that one instance, so starting sync and processing a logout act on the
 * same flags.
 */
package com.calbelor.core.account.sync.di;

import com.calbelor.core.account.sync.AccountDataSync;
import com.calbelor.core.account.sync.api.synchronizer.AccountDataSynchronizer;
import com.calbelor.core.account.sync.api.synchronizer.FavoritesSynchronizer;
import com.calbelor.core.auth.processor.AuthProcessor;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * One AccountDataSync per component serves as both synchronizers and as the auth processor.
 */
public final class DaggerCoreAccountDataSyncComponent implements CoreAccountDataSyncComponent {
  public Provider<AccountDataSync> accountDataSyncProvider;

  /**
   * The argument is ignored.
   */
  public DaggerCoreAccountDataSyncComponent(DaggerCoreAccountDataSyncComponent$1 unused) {
    // Must run in the constructor, because every accessor reads the provider field that it
    // assigns.
    initialize();
  }

  private void initialize() {
    // DoubleCheck creates the object on the first get() and returns it afterwards. It locks, so
    // concurrent first calls still share one instance.
    this.accountDataSyncProvider = DoubleCheck.provider(new Provider<AccountDataSync>() {
      @Override
      public AccountDataSync get() {
        return new AccountDataSync();
      }
    });
  }

  @Override
  public AccountDataSynchronizer accountDataSynchronizer() {
    return accountDataSyncProvider.get();
  }

  @Override
  public AuthProcessor authProcessor() {
    return accountDataSyncProvider.get();
  }

  @Override
  public FavoritesSynchronizer favoritesSynchronizer() {
    return accountDataSyncProvider.get();
  }
}
