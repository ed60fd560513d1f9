package com.calbelor.deeplink;

/**
 * Type of the last, unused constructor parameter of DaggerDeeplinkResolverComponent; callers pass null. Never
 * instantiated.
 */
public final class DaggerDeeplinkResolverComponent$1 {
    private DaggerDeeplinkResolverComponent$1() {
    }
}
