package ru.cyvatix.screen.pricechart.di;

import java.util.Objects;

import javax.inject.Provider;

import ru.cyvatix.di.AppComponent;
import ru.cyvatix.repositories.searching.params.SearchParamsRepository;

/**
 * Provider over the parent AppComponent. Nothing is cached here, so every get() fetches
 * SearchParamsRepository anew and rejects a null result.
 */
public final class DaggerPriceChartComponent$ru_cyvatix_di_AppComponent_searchParamsRepository implements Provider {
    public final AppComponent appComponent;

    public DaggerPriceChartComponent$ru_cyvatix_di_AppComponent_searchParamsRepository(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public Object get() {
        SearchParamsRepository searchParamsRepository = this.appComponent.searchParamsRepository();
        Objects.requireNonNull(searchParamsRepository, "Cannot return null from a non-@Nullable component method");
        return searchParamsRepository;
    }
}
