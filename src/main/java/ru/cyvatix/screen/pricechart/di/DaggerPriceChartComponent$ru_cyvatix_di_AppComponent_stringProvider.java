package ru.cyvatix.screen.pricechart.di;

import com.ixdelia.utils.resources.StringProvider;

import java.util.Objects;

import javax.inject.Provider;

import ru.cyvatix.di.AppComponent;

/**
 * Provider over the parent AppComponent. Each get() re-fetches StringProvider, and a null from the
 * parent fails here instead of later.
 */
public final class DaggerPriceChartComponent$ru_cyvatix_di_AppComponent_stringProvider implements Provider {
    public final AppComponent appComponent;

    public DaggerPriceChartComponent$ru_cyvatix_di_AppComponent_stringProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public Object get() {
        StringProvider stringProvider = this.appComponent.stringProvider();
        Objects.requireNonNull(stringProvider, "Cannot return null from a non-@Nullable component method");
        return stringProvider;
    }
}
