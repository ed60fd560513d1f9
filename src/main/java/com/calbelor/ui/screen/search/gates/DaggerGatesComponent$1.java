package com.calbelor.ui.screen.search.gates;

/**
 * Type of the last, unused constructor parameter of DaggerGatesComponent; callers pass null. Never
 * instantiated.
 */
public final class DaggerGatesComponent$1 {
    private DaggerGatesComponent$1() {
    }
}
