package com.calbelor.sdk.di;

/**
 * Type of the last, unused constructor parameter of DaggerCalbelorSdkComponent; callers pass null. Never
 * instantiated.
 */
public final class DaggerCalbelorSdkComponent$1 {
    private DaggerCalbelorSdkComponent$1() {
    }
}
