package ru.cyvatix.screen.pricechart.di;

import java.util.Objects;

import javax.inject.Provider;

import ru.cyvatix.di.AppComponent;
import ru.cyvatix.repositories.searching.params.SearchParamsStorage;

public final class DaggerPriceChartComponent$ru_cyvatix_di_AppComponent_searchParamsStorage implements Provider {
    public final AppComponent appComponent;

    public DaggerPriceChartComponent$ru_cyvatix_di_AppComponent_searchParamsStorage(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public Object get() {
        SearchParamsStorage searchParamsStorage = this.appComponent.searchParamsStorage();
        Objects.requireNonNull(searchParamsStorage, "Cannot return null from a non-@Nullable component method");
        return searchParamsStorage;
    }
}
