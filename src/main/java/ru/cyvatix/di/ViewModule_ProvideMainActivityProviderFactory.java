/*
 * Hands out a ViewBaseActivityProvider built from the view held by the ViewModule given at
 * construction. get() delegates to the static provideMainActivityProvider, which reads
 * viewModule.view on every call, so each get() wraps the module's current view in a new object.
 */
package ru.cyvatix.di;

import dagger.internal.Factory;

import ru.cyvatix.screen.common.activityprovider.BaseActivityProvider;
import ru.cyvatix.screen.common.activityprovider.ViewBaseActivityProvider;

public final class ViewModule_ProvideMainActivityProviderFactory implements Factory<BaseActivityProvider> {
    private final ViewModule module;

    public ViewModule_ProvideMainActivityProviderFactory(ViewModule module) {
        this.module = module;
    }

    @Override
    public BaseActivityProvider get() {
        return provideMainActivityProvider(module);
    }

    public static BaseActivityProvider provideMainActivityProvider(ViewModule viewModule) {
        return new ViewBaseActivityProvider(viewModule.view);
    }
}
