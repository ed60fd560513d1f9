package com.calbelor.navigator;

/**
 * Type of the last, unused constructor parameter of DaggerScreenNavigatorComponent; callers pass
 * null. Never instantiated.
 */
public final class DaggerScreenNavigatorComponent$1 {
    private DaggerScreenNavigatorComponent$1() {
    }
}
