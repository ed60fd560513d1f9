/*
 * Creates a new CheckShouldDowngradeHotelsUseCase on every get call and keeps no state, so the
 * single instance in InstanceHolder can be shared freely.
 */
package com.calbelor.core.filters.usecase;

import dagger.internal.Factory;

public final class CheckShouldDowngradeHotelsUseCase_Factory implements Factory {

    public static final class InstanceHolder {
        public static final CheckShouldDowngradeHotelsUseCase_Factory INSTANCE = new CheckShouldDowngradeHotelsUseCase_Factory();
    }

    @Override // javax.inject.Provider
    public Object get() {
        return new CheckShouldDowngradeHotelsUseCase();
    }
}
