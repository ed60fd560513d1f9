/*
 * Turns the filtersRepository() accessor of a DistanceFilterCardDependencies object into a raw
 * Provider, so the FiltersRepository can be requested through provider-based wiring.
 */
package com.calbelor.ui.screen.search.list.card.distancefilter;

import com.calbelor.core.filters.FiltersRepository;

import javax.inject.Provider;

public final class DaggerDistanceFilterCardComponent$com_calbelor_ui_screen_search_list_card_distancefilter_DistanceFilterCardDependencies_filtersRepository implements Provider {
    public final DistanceFilterCardDependencies distanceFilterCardDependencies;

    public DaggerDistanceFilterCardComponent$com_calbelor_ui_screen_search_list_card_distancefilter_DistanceFilterCardDependencies_filtersRepository(DistanceFilterCardDependencies distanceFilterCardDependencies) {
        this.distanceFilterCardDependencies = distanceFilterCardDependencies;
    }

    @Override
    public Object get() {
        // Every get() repeats this call rather than keeping the first result. A null repository
        // stops the lookup with a NullPointerException, so callers never receive null from this
        // provider.
        FiltersRepository repository = distanceFilterCardDependencies.filtersRepository();
        if (repository == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return repository;
    }
}
