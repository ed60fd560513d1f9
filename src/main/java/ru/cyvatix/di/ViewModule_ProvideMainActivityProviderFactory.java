package ru.cyvatix.di;

import dagger.internal.Factory;

import ru.cyvatix.screen.common.activityprovider.BaseActivityProvider;
import ru.cyvatix.screen.common.activityprovider.ViewBaseActivityProvider;

public final class ViewModule_ProvideMainActivityProviderFactory implements Factory<BaseActivityProvider> {
    /**
     * Each call builds a new ViewBaseActivityProvider around the module's view.
     */
    public static BaseActivityProvider provideMainActivityProvider(ViewModule viewModule) {
        return new ViewBaseActivityProvider(viewModule.view);
    }
}
