/*
 * Wraps the stringProvider() accessor of a DistanceFilterCardDependencies object in a raw
 * Provider, so the StringProvider can be handed to provider-based wiring.
 */
package com.calbelor.ui.screen.search.list.card.distancefilter;

import com.ixdelia.utils.resources.StringProvider;

import javax.inject.Provider;

public final class DaggerDistanceFilterCardComponent$com_calbelor_ui_screen_search_list_card_distancefilter_DistanceFilterCardDependencies_stringProvider implements Provider {
    public final DistanceFilterCardDependencies distanceFilterCardDependencies;

    public DaggerDistanceFilterCardComponent$com_calbelor_ui_screen_search_list_card_distancefilter_DistanceFilterCardDependencies_stringProvider(DistanceFilterCardDependencies distanceFilterCardDependencies) {
        this.distanceFilterCardDependencies = distanceFilterCardDependencies;
    }

    @Override
    public Object get() {
        // The accessor runs again on every get(), and no result is stored. A null value ends the
        // call with a NullPointerException rather than reaching whoever asked.
        StringProvider provider = distanceFilterCardDependencies.stringProvider();
        if (provider == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provider;
    }
}
