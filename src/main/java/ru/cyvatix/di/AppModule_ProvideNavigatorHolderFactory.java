/*
 * Dagger provider that null-checks its AppModule and returns a new NavigatorHolder on every get()
 * call; it caches no instance.
 */
package ru.cyvatix.di;

import cyvatix.common.navigation.NavigatorHolder;

import dagger.internal.Factory;

import java.util.Objects;

public final class AppModule_ProvideNavigatorHolderFactory implements Factory {
    public final AppModule module;

    public AppModule_ProvideNavigatorHolderFactory(AppModule appModule) {
        this.module = appModule;
    }

    @Override // javax.inject.Provider
    public Object get() {
        AppModule appModule = this.module;
        Objects.requireNonNull(appModule);
        return new NavigatorHolder();
    }
}
