package com.calbelor.ui.screen.filters.chain.choice;

/**
 * Type of the last, unused constructor parameter of DaggerChainsPickerComponent; callers pass null. Never
 * instantiated.
 */
public final class DaggerChainsPickerComponent$1 {
    private DaggerChainsPickerComponent$1() {
    }
}
