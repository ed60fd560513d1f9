package com.calbelor.core.account.sync.di;

/**
 * Type of the last, unused constructor parameter of DaggerCoreAccountDataSyncComponent; callers pass
 * null. Never instantiated.
 */
public final class DaggerCoreAccountDataSyncComponent$1 {
    private DaggerCoreAccountDataSyncComponent$1() {
    }
}
