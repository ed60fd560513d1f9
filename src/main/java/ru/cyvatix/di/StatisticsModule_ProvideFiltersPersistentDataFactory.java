/*
 * Supplies a new FiltersStatsPersistentData or a new BannerDataSource on each get(), depending on
 * which module was passed to the constructor. Neither object receives the module; get() only casts
 * it and checks it for null, so a null module makes every get() throw NullPointerException.
 */
package ru.cyvatix.di;

import cyvatix.flights.search.results.banner.data.BannerDataSource;
import cyvatix.flights.search.results.banner.di.BannerModule;

import dagger.internal.Factory;

import java.util.Objects;

import ru.cyvatix.statistics.data.FiltersStatsPersistentData;

/**
 * classId is fixed by the constructor used: 0 for StatisticsModule, 1 for BannerModule. get()
 * casts module to match.
 */
public final class StatisticsModule_ProvideFiltersPersistentDataFactory implements Factory {
    public final int classId;
    public final Object module;

    public StatisticsModule_ProvideFiltersPersistentDataFactory(StatisticsModule statisticsModule) {
        this.classId = 0;
        this.module = statisticsModule;
    }

    public StatisticsModule_ProvideFiltersPersistentDataFactory(BannerModule bannerModule) {
        this.classId = 1;
        this.module = bannerModule;
    }

    @Override // javax.inject.Provider
    public Object get() {
        switch (this.classId) {
            case 0:
                Objects.requireNonNull((StatisticsModule) this.module);
                return new FiltersStatsPersistentData();
            // Every classId other than 0 lands here, and the constructors only ever set 1.
            default:
                Objects.requireNonNull((BannerModule) this.module);
                return new BannerDataSource();
        }
    }
}
