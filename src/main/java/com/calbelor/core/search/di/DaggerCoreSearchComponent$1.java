package com.calbelor.core.search.di;

/**
 * Type of the last, unused constructor parameter of DaggerCoreSearchComponent; callers pass null. Never
 * instantiated.
 */
public final class DaggerCoreSearchComponent$1 {
    private DaggerCoreSearchComponent$1() {
    }
}
