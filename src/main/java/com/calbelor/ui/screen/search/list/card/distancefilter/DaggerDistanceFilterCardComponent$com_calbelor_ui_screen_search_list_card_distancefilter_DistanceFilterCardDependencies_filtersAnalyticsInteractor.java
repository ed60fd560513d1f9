/*
 * Exposes the FiltersAnalyticsInteractor held by a DistanceFilterCardDependencies object through
 * the raw Provider interface, so provider-based wiring can obtain it on demand.
 */
package com.calbelor.ui.screen.search.list.card.distancefilter;

import com.calbelor.analytics.filters.FiltersAnalyticsInteractor;

import javax.inject.Provider;

public final class DaggerDistanceFilterCardComponent$com_calbelor_ui_screen_search_list_card_distancefilter_DistanceFilterCardDependencies_filtersAnalyticsInteractor implements Provider {
    public final DistanceFilterCardDependencies distanceFilterCardDependencies;

    public DaggerDistanceFilterCardComponent$com_calbelor_ui_screen_search_list_card_distancefilter_DistanceFilterCardDependencies_filtersAnalyticsInteractor(DistanceFilterCardDependencies distanceFilterCardDependencies) {
        this.distanceFilterCardDependencies = distanceFilterCardDependencies;
    }

    @Override
    public Object get() {
        // Nothing is cached, so each get() asks the dependencies object afresh. If that object
        // answers null, a NullPointerException is thrown and no value reaches the caller.
        FiltersAnalyticsInteractor interactor = distanceFilterCardDependencies.filtersAnalyticsInteractor();
        if (interactor == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return interactor;
    }
}
