package com.calbelor.api.di;

/**
 * Type of the last, unused constructor parameter of DaggerNetworkKeysComponent; callers pass null. Never
 * instantiated.
 */
public final class DaggerNetworkKeysComponent$1 {
    private DaggerNetworkKeysComponent$1() {
    }
}
