package com.calbelor.ui.screen.filters.chain;

/**
 * Type of the last, unused constructor parameter of DaggerChainsFilterComponent; callers pass null. Never
 * instantiated.
 */
public final class DaggerChainsFilterComponent$1 {
    private DaggerChainsFilterComponent$1() {
    }
}
