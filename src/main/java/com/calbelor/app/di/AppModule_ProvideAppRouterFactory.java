/*
 * Returns one of five objects from get(), choosing the branch by the integer fixed at
 * construction. Branch 0 returns the module's appRouter field when it is set and otherwise creates
 * a router. The other branches each create a new object from the value the stored Provider
 * returns. The module constructor always selects branch 0, and the Provider constructor selects
 * the branch given by its integer.
 */
package com.calbelor.app.di;

import cyvatix.common.navigation.AppRouter;
import cyvatix.common.statistics.api.StatisticsTracker;
import cyvatix.explore.filters.domain.ConvenientFilterExternalNavigator;
import cyvatix.explore.filters.layover.convenientlayoverinfo.ConvenientLayoverInfoViewModel;
import cyvatix.flights.search.ticket.adapter.v2.features.itinerary.data.mapper.TransferHintMapper;
import cyvatix.flights.search.ticket.adapter.v2.features.itinerary.data.mapper.TransferSegmentStepMapper;
import cyvatix.profile.common.navigation.NavigationHolder;
import cyvatix.profile.home.devsettings.DevSettingsRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cyvatix.di.NavigationLogger;
import ru.cyvatix.screen.results.stats.ResultsStatistics;

// One class serving several factories; classId picks which one.
public final class AppModule_ProvideAppRouterFactory implements Factory {
    public final int classId;
    /**
     * An AppModule for classId 0, otherwise a Provider; each branch casts it to the type it
     * expects.
     */
    public final Object module;

    public AppModule_ProvideAppRouterFactory(AppModule appModule) {
        this.classId = 0;
        this.module = appModule;
    }

    /**
     * Passing 0 would make get() cast a Provider to AppModule and throw ClassCastException.
     */
    public AppModule_ProvideAppRouterFactory(Provider provider, int i) {
        this.classId = i;
        this.module = provider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        switch (this.classId) {
            case 0:
                AppRouter appRouter = ((AppModule) this.module).appRouter;
                // While the module's field is null, each call creates a separate AppRouter, so
                // callers do not share one instance.
                return appRouter == null ? new AppRouter(NavigationLogger.INSTANCE) : appRouter;
            case 1:
                return new ConvenientLayoverInfoViewModel((ConvenientFilterExternalNavigator) ((Provider) this.module).get());
            case 2:
                return new TransferSegmentStepMapper((TransferHintMapper) ((Provider) this.module).get());
            case 3:
                return new DevSettingsRouter((NavigationHolder) ((Provider) this.module).get());
            default:
                // Any classId other than 0 to 3, for example 5, gets ResultsStatistics.
                return new ResultsStatistics((StatisticsTracker) ((Provider) this.module).get());
        }
    }
}
