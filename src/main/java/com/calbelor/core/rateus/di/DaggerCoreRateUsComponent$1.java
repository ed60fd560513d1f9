package com.calbelor.core.rateus.di;

/**
 * Type of the last, unused constructor parameter of DaggerCoreRateUsComponent; callers pass null. Never
 * instantiated.
 */
public final class DaggerCoreRateUsComponent$1 {
    private DaggerCoreRateUsComponent$1() {
    }
}
