package com.calbelor.rateus;

/**
 * Type of the last, unused constructor parameter of DaggerRateUsFeatureComponent; callers pass null. Never
 * instantiated.
 */
public final class DaggerRateUsFeatureComponent$1 {
    private DaggerRateUsFeatureComponent$1() {
    }
}
