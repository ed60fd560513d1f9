package com.calbelor.api.di;

/**
 * Type of the last, unused constructor parameter of DaggerNetworkComponent; callers pass null. Never
 * instantiated.
 */
public final class DaggerNetworkComponent$1 {
    private DaggerNetworkComponent$1() {
    }
}
