package com.calbelor.core.auth.di;

/**
 * Type of the last, unused constructor parameter of DaggerCoreAuthComponent; callers pass null. Never
 * instantiated.
 */
public final class DaggerCoreAuthComponent$1 {
    private DaggerCoreAuthComponent$1() {
    }
}
