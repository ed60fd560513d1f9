/*
 * Supplies a new, argument-free AccountDataSync on each get() call; InstanceHolder keeps one
 * shared factory, created when that holder class is first used.
 */
package com.calbelor.core.account.sync.synchronizer;

import com.calbelor.core.account.sync.AccountDataSync;

import dagger.internal.Factory;

public final class AccountDataSynchronizerStub_Factory implements Factory<AccountDataSync> {
  @Override
  public AccountDataSync get() {
    return new AccountDataSync();
  }

  public static final class InstanceHolder {
    public static final AccountDataSynchronizerStub_Factory INSTANCE = new AccountDataSynchronizerStub_Factory();
  }
}
