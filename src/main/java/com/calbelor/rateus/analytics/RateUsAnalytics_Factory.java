/*
 * A single factory class builds one of five unrelated objects, chosen by the integer id fixed at
 * construction, from the one dependency it stores. The constructors record the id and the
 * dependency. get() switches on the id, casts the stored object to the type that branch expects,
 * and constructs a new instance on every call. A caller must pair each id with a dependency of the
 * matching type, because a mismatch only shows up as a ClassCastException inside get().
 */
package com.calbelor.rateus.analytics;

import android.app.Application;

import cyvatix.common.statistics.api.StatisticsTracker;
import cyvatix.flights.search.engine.repository.LastStartedSearchSignRepository;
import cyvatix.flights.search.engine.usecase.interaction.GetLastStartedSearchSignUseCase;
import cyvatix.flights.search.results.banner.data.BannerDataSource;
import cyvatix.flights.search.results.banner.data.BannerRepository;
import cyvatix.library.connectivity.ObserveConnectivityStatusUseCase;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

import ru.cyvatix.di.StatisticsModule;
import ru.cyvatix.statistics.data.BuyStatisticsPersistentData;

// Several factories share this class; $r8$classId selects what get() builds.
public final class RateUsAnalytics_Factory implements Factory {
    public final int $r8$classId;
    /**
     * Despite its name, this holds a Provider for ids 0 to 3 and a StatisticsModule for id 4.
     */
    public final Object statisticsTrackerProvider;

    public RateUsAnalytics_Factory(Provider provider, int classId) {
        $r8$classId = classId;
        // Both branches store the provider the same way; any id is accepted here, and get()
        // decides how to read it.
        switch (classId) {
            case 2:
                this.statisticsTrackerProvider = provider;
                return;
            default:
                this.statisticsTrackerProvider = provider;
                return;
        }
    }

    /**
     * Fixes id 4, which routes get() to its default branch.
     */
    public RateUsAnalytics_Factory(StatisticsModule statisticsModule) {
        $r8$classId = 4;
        this.statisticsTrackerProvider = statisticsModule;
    }

    /**
     * Id 1 makes get() build a GetLastStartedSearchSignUseCase from the repository provider;
     * create$3 does the same with id 3 for the connectivity use case.
     */
    public static RateUsAnalytics_Factory create$1(Provider<LastStartedSearchSignRepository> provider) {
        return new RateUsAnalytics_Factory(provider, 1);
    }

    public static RateUsAnalytics_Factory create$3(Provider<Application> provider) {
        return new RateUsAnalytics_Factory(provider, 3);
    }

    @Override // javax.inject.Provider
    public Object get() {
        // There is no caching here. Callers that need one shared instance wrap the factory in
        // DoubleCheck, as the rate-us component does for id 0.
        switch ($r8$classId) {
            case 0:
                return new RateUsAnalytics((StatisticsTracker) ((Provider) statisticsTrackerProvider).get());
            case 1:
                return new GetLastStartedSearchSignUseCase((LastStartedSearchSignRepository) ((Provider) statisticsTrackerProvider).get());
            case 2:
                return new BannerRepository((BannerDataSource) ((Provider) statisticsTrackerProvider).get());
            case 3:
                return new ObserveConnectivityStatusUseCase((Application) ((Provider) statisticsTrackerProvider).get());
            // Every id outside 0 to 3 lands here and casts the stored object to StatisticsModule.
            default:
                // The module is only null-checked, not used, because BuyStatisticsPersistentData
                // takes no arguments. A null module throws here.
                Objects.requireNonNull((StatisticsModule) statisticsTrackerProvider);
                return new BuyStatisticsPersistentData();
        }
    }
}
