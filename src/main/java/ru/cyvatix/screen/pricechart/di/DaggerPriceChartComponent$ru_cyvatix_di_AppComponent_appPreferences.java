package ru.cyvatix.screen.pricechart.di;

import cyvatix.common.preferences.AppPreferences;

import java.util.Objects;

import javax.inject.Provider;

import ru.cyvatix.di.AppComponent;

/**
 * Provider over the parent AppComponent. Each get() asks it again for AppPreferences and throws
 * NullPointerException if the parent returns null.
 */
public final class DaggerPriceChartComponent$ru_cyvatix_di_AppComponent_appPreferences implements Provider {
    public final AppComponent appComponent;

    public DaggerPriceChartComponent$ru_cyvatix_di_AppComponent_appPreferences(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public Object get() {
        AppPreferences appPreferences = this.appComponent.appPreferences();
        Objects.requireNonNull(appPreferences, "Cannot return null from a non-@Nullable component method");
        return appPreferences;
    }
}
